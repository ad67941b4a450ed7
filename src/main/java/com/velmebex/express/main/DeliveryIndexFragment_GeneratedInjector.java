/*
 * Lets a Dagger component fill the fields of a given DeliveryIndexFragment.
 */
package com.velmebex.express.main;

public interface DeliveryIndexFragment_GeneratedInjector {
  void injectDeliveryIndexFragment(DeliveryIndexFragment deliveryIndexFragment);
}
