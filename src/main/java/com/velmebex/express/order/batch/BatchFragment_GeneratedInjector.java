/*
 * Declares the single method that injects dependencies into a BatchFragment.
 */
package com.velmebex.express.order.batch;

public interface BatchFragment_GeneratedInjector {
  void injectBatchFragment(BatchFragment batchFragment);
}
