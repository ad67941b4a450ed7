/*
 * Declares one void method that takes a CreditBillFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface CreditBillFragment_GeneratedInjector {
  void injectCreditBillFragment(CreditBillFragment creditBillFragment);
}
