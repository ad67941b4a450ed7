package com.velmebex.common.compensation;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompensatedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
public interface CompensatedFragment_GeneratedInjector {
  void injectCompensatedFragment(CompensatedFragment compensatedFragment);
}
