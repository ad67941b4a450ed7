/*
 * Declares the one method a component calls to fill a BatchPrintOrderActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface BatchPrintOrderActivity_GeneratedInjector {

  void injectBatchPrintOrderActivity(BatchPrintOrderActivity batchPrintOrderActivity);
}
