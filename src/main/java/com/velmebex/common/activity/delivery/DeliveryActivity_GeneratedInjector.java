/*
 * Declares the one method a component calls to fill a DeliveryActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface DeliveryActivity_GeneratedInjector {

  void injectDeliveryActivity(DeliveryActivity deliveryActivity);
}
