/*
 * Declares a single injection entry point that takes an ElectronicReceiptFragment instance.
 */
package com.velmebex.common.receipt;

public interface ElectronicReceiptFragment_GeneratedInjector {
  void injectElectronicReceiptFragment(ElectronicReceiptFragment electronicReceiptFragment);
}
