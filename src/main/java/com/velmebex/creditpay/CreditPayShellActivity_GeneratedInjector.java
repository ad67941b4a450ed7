/*
 * Declares one void method that takes a CreditPayShellActivity for member injection.
 */
package com.velmebex.creditpay;

public interface CreditPayShellActivity_GeneratedInjector {
  void injectCreditPayShellActivity(CreditPayShellActivity creditPayShellActivity);
}
