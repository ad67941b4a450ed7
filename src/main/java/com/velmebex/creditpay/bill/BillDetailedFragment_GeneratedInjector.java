/*
 * Declares one void method that takes a BillDetailedFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface BillDetailedFragment_GeneratedInjector {
  void injectBillDetailedFragment(BillDetailedFragment billDetailedFragment);
}
