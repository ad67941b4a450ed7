/*
 * Declares one void method that takes a MonthBillFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface MonthBillFragment_GeneratedInjector {
  void injectMonthBillFragment(MonthBillFragment monthBillFragment);
}
