/*
 * Declares the injection entry point that fills a DeliveryFragment's dependency fields.
 */
package com.velmebex.common;

public interface DeliveryFragment_GeneratedInjector {
  void injectDeliveryFragment(DeliveryFragment deliveryFragment);
}
