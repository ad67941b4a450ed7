/*
 * Declares an empty entry point in the fragment component, tied to ParcelRecordFragmentTypeTwo;
 * with no methods, it exposes no bindings.
 */
package com.velmebex.common.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ParcelRecordFragmentTypeTwo.class)
@GeneratedEntryPoint
public interface ParcelListSubFragmentEntryPoint {
}
