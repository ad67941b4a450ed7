package com.velmebex.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link TypeAndWeightFragment}. */
@OriginatingElement(topLevelClass = TypeAndWeightFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TypeAndWeightFragmentEntryPoint {
}
