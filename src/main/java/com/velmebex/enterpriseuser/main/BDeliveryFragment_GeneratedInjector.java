/*
 * Declares the single method that injects a BDeliveryFragment's dependencies.
 */
package com.velmebex.enterpriseuser.main;

public interface BDeliveryFragment_GeneratedInjector {
  void injectBDeliveryFragment(BDeliveryFragment bDeliveryFragment);
}
