/*
 * Declares one void method that takes a CreditPayBillFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface CreditPayBillFragment_GeneratedInjector {
  void injectCreditPayBillFragment(CreditPayBillFragment creditPayBillFragment);
}
