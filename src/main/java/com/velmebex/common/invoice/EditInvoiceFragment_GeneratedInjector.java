/*
 * Declares a single injection entry point that takes an EditInvoiceFragment instance.
 */
package com.velmebex.common.invoice;

public interface EditInvoiceFragment_GeneratedInjector {
  void injectEditInvoiceFragment(EditInvoiceFragment editInvoiceFragment);
}
