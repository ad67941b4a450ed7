package com.velmebex.common.compensation;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompensatingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentInjectorImpl.class})
public interface CompensatingFragment_GeneratedInjector {
  void injectCompensatingFragment(CompensatingFragment compensatingFragment);
}
