package com.velmebex.common.estimate;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
@OriginatingElement(
    topLevelClass = StandardPriceFragment.class
)
public interface StandardPriceEntryPoint {
}
