/*
 * Declares the single method that injects a RepaymentSuccessFragment's dependencies.
 */
package com.velmebex.creditpay.result;

public interface RepaymentSuccessFragment_GeneratedInjector {
  void injectRepaymentSuccessFragment(RepaymentSuccessFragment repaymentSuccessFragment);
}
