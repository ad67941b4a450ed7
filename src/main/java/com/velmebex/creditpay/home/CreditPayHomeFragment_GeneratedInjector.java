/*
 * Declares the one method through which a CreditPayHomeFragment receives its dependencies.
 */
package com.velmebex.creditpay.home;

public interface CreditPayHomeFragment_GeneratedInjector {
  void injectCreditPayHomeFragment(CreditPayHomeFragment creditPayHomeFragment);
}
