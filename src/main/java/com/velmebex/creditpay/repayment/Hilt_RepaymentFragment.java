/*
 * inject() hands this fragment, cast to RepaymentFragment, to the injector that
 * generatedComponent() is cast to.
 */
package com.velmebex.creditpay.repayment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link RepaymentFragment}. */
public abstract class Hilt_RepaymentFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((RepaymentFragment_GeneratedInjector) generatedComponent()).injectRepaymentFragment((RepaymentFragment) this);
  }
}
