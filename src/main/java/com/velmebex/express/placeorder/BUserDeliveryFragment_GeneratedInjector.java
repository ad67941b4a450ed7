/*
 * Declares the single method through which a Dagger component injects a BUserDeliveryFragment.
 */
package com.velmebex.express.placeorder;

public interface BUserDeliveryFragment_GeneratedInjector {
  void injectBUserDeliveryFragment(BUserDeliveryFragment bUserDeliveryFragment);
}
