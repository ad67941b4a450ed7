/*
 * Declares the single method that injects a RepaymentCode711Fragment's dependencies.
 */
package com.velmebex.creditpay.repayment;

public interface RepaymentCode711Fragment_GeneratedInjector {
  void injectRepaymentCode711Fragment(RepaymentCode711Fragment repaymentCode711Fragment);
}
