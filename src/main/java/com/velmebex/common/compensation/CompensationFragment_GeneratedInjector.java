package com.velmebex.common.compensation;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompensationFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
public interface CompensationFragment_GeneratedInjector {
  void injectCompensationFragment(CompensationFragment compensationFragment);
}
