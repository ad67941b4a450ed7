/*
 * Empty Hilt entry point for ParcelQueryFragment's fragment component; HiltComponentFragment casts
 * its component to it only to check the type.
 */
package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ParcelQueryFragment.class)
@GeneratedEntryPoint
public interface HiltComponentFragmentEntryPoint {
}
