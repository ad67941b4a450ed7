/*
 * Lets a Dagger component fill the fields of an existing CDeliveryIndexFragment.
 */
package com.velmebex.express.main;

public interface CDeliveryIndexFragment_GeneratedInjector {
  void injectCDeliveryIndexFragment(CDeliveryIndexFragment cDeliveryIndexFragment);
}
