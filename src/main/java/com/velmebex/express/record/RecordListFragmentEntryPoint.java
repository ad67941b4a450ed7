/*
 * Empty Hilt entry point in the fragment component, tied to CRecordListIndexFragment; it declares
 * no methods and exposes no bindings.
 */
package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CRecordListIndexFragment.class)
@GeneratedEntryPoint
public interface RecordListFragmentEntryPoint {
}
