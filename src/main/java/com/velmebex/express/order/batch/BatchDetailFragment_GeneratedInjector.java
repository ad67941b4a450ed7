/*
 * Declares the single method that injects dependencies into a BatchDetailFragment.
 */
package com.velmebex.express.order.batch;

public interface BatchDetailFragment_GeneratedInjector {
  void injectBatchDetailFragment(BatchDetailFragment batchDetailFragment);
}
