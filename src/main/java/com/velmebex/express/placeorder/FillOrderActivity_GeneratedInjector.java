/*
 * Declares the single method through which a Dagger component injects a FillOrderActivity.
 */
package com.velmebex.express.placeorder;

public interface FillOrderActivity_GeneratedInjector {
  void injectFillOrderActivity(FillOrderActivity fillOrderActivity);
}
