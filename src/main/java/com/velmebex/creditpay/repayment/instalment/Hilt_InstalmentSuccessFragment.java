/*
 * inject() casts generatedComponent() to the InstalmentSuccessFragment injector and passes this,
 * cast to InstalmentSuccessFragment, for its members to be filled.
 */
package com.velmebex.creditpay.repayment.instalment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentSuccessFragment}. */
public abstract class Hilt_InstalmentSuccessFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentSuccessFragment_GeneratedInjector) generatedComponent()).injectInstalmentSuccessFragment((InstalmentSuccessFragment) this);
  }
}
