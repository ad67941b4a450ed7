/*
 * Declares a single injection entry point that takes an ElectronicReceiptActivity instance.
 */
package com.velmebex.common.receipt;

public interface ElectronicReceiptActivity_GeneratedInjector {
  void injectElectronicReceiptActivity(ElectronicReceiptActivity electronicReceiptActivity);
}
