/*
 * Entry point installed in FragmentComponent; Hilt_InstalmentSuccessFragment.inject() casts the
 * fragment's component to it and calls injectInstalmentSuccessFragment to fill the fragment's
 * injected members.
 */
package com.velmebex.creditpay.repayment.instalment;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InstalmentSuccessFragment_GeneratedInjector {
  void injectInstalmentSuccessFragment(InstalmentSuccessFragment instalmentSuccessFragment);
}
