/*
 * Declares the one method a component calls to fill a WarehouseActivity's injected members.
 */
package com.velmebex.common.activity.me;

public interface WarehouseActivity_GeneratedInjector {

  void injectWarehouseActivity(WarehouseActivity warehouseActivity);
}
