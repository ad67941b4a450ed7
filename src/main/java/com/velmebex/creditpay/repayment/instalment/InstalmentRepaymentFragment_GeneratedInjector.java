/*
 * Entry point installed in FragmentComponent; Hilt_InstalmentRepaymentFragment.inject() casts the
 * fragment's component to it and calls injectInstalmentRepaymentFragment to fill that fragment's
 * injected members.
 */
package com.velmebex.creditpay.repayment.instalment;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstalmentRepaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InstalmentRepaymentFragment_GeneratedInjector {
  void injectInstalmentRepaymentFragment(InstalmentRepaymentFragment instalmentRepaymentFragment);
}
