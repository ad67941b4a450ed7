/*
 * Declares one void method that takes a HistoryCreditBillFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface HistoryCreditBillFragment_GeneratedInjector {
  void injectHistoryCreditBillFragment(HistoryCreditBillFragment historyCreditBillFragment);
}
