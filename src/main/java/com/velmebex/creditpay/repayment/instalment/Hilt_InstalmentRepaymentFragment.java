/*
 * inject() casts generatedComponent() to the InstalmentRepaymentFragment injector and passes this,
 * cast to InstalmentRepaymentFragment, for its members to be filled.
 */
package com.velmebex.creditpay.repayment.instalment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentRepaymentFragment}. */
public abstract class Hilt_InstalmentRepaymentFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentRepaymentFragment_GeneratedInjector) generatedComponent()).injectInstalmentRepaymentFragment((InstalmentRepaymentFragment) this);
  }
}
