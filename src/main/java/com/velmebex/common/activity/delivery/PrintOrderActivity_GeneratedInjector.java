/*
 * Declares the one method a component calls to fill a PrintOrderActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface PrintOrderActivity_GeneratedInjector {

  void injectPrintOrderActivity(PrintOrderActivity printOrderActivity);
}
