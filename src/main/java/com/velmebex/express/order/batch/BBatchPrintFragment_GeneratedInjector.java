/*
 * Declares the single method that injects dependencies into a BBatchPrintFragment.
 */
package com.velmebex.express.order.batch;

public interface BBatchPrintFragment_GeneratedInjector {
  void injectBBatchPrintFragment(BBatchPrintFragment bBatchPrintFragment);
}
