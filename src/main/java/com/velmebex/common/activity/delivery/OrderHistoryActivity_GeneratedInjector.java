/*
 * Declares the one method a component calls to fill an OrderHistoryActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface OrderHistoryActivity_GeneratedInjector {

  void injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity);
}
