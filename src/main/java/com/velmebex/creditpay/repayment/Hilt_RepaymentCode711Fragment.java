/*
 * inject() casts generatedComponent() to RepaymentCode711Fragment's injector and itself to
 * RepaymentCode711Fragment, so only that class or its subclasses can extend this.
 */
package com.velmebex.creditpay.repayment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link RepaymentCode711Fragment}. */
public abstract class Hilt_RepaymentCode711Fragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((RepaymentCode711Fragment_GeneratedInjector) generatedComponent()).injectRepaymentCode711Fragment((RepaymentCode711Fragment) this);
  }
}
