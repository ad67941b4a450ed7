/*
 * Declares a single injection entry point that takes an InvoiceTitleFragment instance.
 */
package com.velmebex.common.invoice;

public interface InvoiceTitleFragment_GeneratedInjector {
  void injectInvoiceTitleFragment(InvoiceTitleFragment invoiceTitleFragment);
}
