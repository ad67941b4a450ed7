/*
 * Declares the single method that injects a RepaymentCodeFragment's dependencies.
 */
package com.velmebex.creditpay.repayment;

public interface RepaymentCodeFragment_GeneratedInjector {
  void injectRepaymentCodeFragment(RepaymentCodeFragment repaymentCodeFragment);
}
