/*
 * Entry point installed in FragmentComponent; Hilt_InstalmentDetailFragment.inject() casts the
 * fragment's component to it and calls injectInstalmentDetailFragment to fill the fragment's
 * injected members.
 */
package com.velmebex.creditpay.repayment.instalment;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InstalmentDetailFragment_GeneratedInjector {
  void injectInstalmentDetailFragment(InstalmentDetailFragment instalmentDetailFragment);
}
