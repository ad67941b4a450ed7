/*
 * Declares a single injection entry point that takes an InvoiceApplyFragment instance.
 */
package com.velmebex.common.invoice;

public interface InvoiceApplyFragment_GeneratedInjector {
  void injectInvoiceApplyFragment(InvoiceApplyFragment invoiceApplyFragment);
}
