/*
 * Declares one void method that takes an OverdueBillFragment for member injection.
 */
package com.velmebex.creditpay.bill;

public interface OverdueBillFragment_GeneratedInjector {
  void injectOverdueBillFragment(OverdueBillFragment overdueBillFragment);
}
