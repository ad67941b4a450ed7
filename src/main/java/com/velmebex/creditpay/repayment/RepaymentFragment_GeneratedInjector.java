/*
 * Declares the single method that injects a RepaymentFragment's dependencies.
 */
package com.velmebex.creditpay.repayment;

public interface RepaymentFragment_GeneratedInjector {
  void injectRepaymentFragment(RepaymentFragment repaymentFragment);
}
