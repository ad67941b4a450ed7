/*
 * Declares a single injection entry point that takes an InvoiceActivity instance.
 */
package com.velmebex.common.invoice;

public interface InvoiceActivity_GeneratedInjector {
  void injectInvoiceActivity(InvoiceActivity invoiceActivity);
}
