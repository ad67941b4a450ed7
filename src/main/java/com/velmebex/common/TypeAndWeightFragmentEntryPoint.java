package com.velmebex.common;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link TypeAndWeightFragment}. */
@OriginatingElement(topLevelClass = TypeAndWeightFragment.class)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface TypeAndWeightFragmentEntryPoint {
}
