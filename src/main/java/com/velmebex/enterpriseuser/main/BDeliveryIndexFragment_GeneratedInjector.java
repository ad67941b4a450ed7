/*
 * Declares the single method that injects a BDeliveryIndexFragment's dependencies.
 */
package com.velmebex.enterpriseuser.main;

public interface BDeliveryIndexFragment_GeneratedInjector {
  void injectBDeliveryIndexFragment(BDeliveryIndexFragment bDeliveryIndexFragment);
}
