/*
 * Hilt entry point installed in the fragment component, through which a CompensationFragment gets
 * its members injected by passing itself to the single inject method.
 */
package com.velmebex.common.compensation;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompensationFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CompensationFragment_GeneratedInjector {
  void injectCompensationFragment(CompensationFragment compensationFragment);
}
