/*
 * Lets a Dagger component fill the fields of a given CDeliveryFragment.
 */
package com.velmebex.express.main;

public interface CDeliveryFragment_GeneratedInjector {
  void injectCDeliveryFragment(CDeliveryFragment cDeliveryFragment);
}
