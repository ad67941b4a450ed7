/*
 * Declares the single method that injects dependencies into a CBatchPrintFragment.
 */
package com.velmebex.express.order.batch;

public interface CBatchPrintFragment_GeneratedInjector {
  void injectCBatchPrintFragment(CBatchPrintFragment cBatchPrintFragment);
}
