/*
 * Hilt entry point in the fragment component for RecordFragment; it declares no methods, so it
 * exposes no bindings of its own.
 */
package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RecordFragment.class)
@GeneratedEntryPoint
public interface RecordFragmentEntryPoint {
}
