/*
 * Declares the single method through which a Dagger component injects a CUserDeliveryFragment.
 */
package com.velmebex.express.placeorder;

public interface CUserDeliveryFragment_GeneratedInjector {
  void injectCUserDeliveryFragment(CUserDeliveryFragment cUserDeliveryFragment);
}
