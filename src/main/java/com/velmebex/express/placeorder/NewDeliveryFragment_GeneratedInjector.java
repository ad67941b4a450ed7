/*
 * Declares the single method through which a Dagger component injects a NewDeliveryFragment.
 */
package com.velmebex.express.placeorder;

public interface NewDeliveryFragment_GeneratedInjector {
  void injectNewDeliveryFragment(NewDeliveryFragment newDeliveryFragment);
}
