/*
 * inject() casts itself to RepaymentCodeFragment, so extending this from any class outside
 * RepaymentCodeFragment's hierarchy fails at injection.
 */
package com.velmebex.creditpay.repayment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link RepaymentCodeFragment}. */
public abstract class Hilt_RepaymentCodeFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((RepaymentCodeFragment_GeneratedInjector) generatedComponent()).injectRepaymentCodeFragment((RepaymentCodeFragment) this);
  }
}
