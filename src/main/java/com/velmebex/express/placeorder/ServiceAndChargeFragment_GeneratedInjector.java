/*
 * Declares one method to inject a ServiceAndChargeFragment's dependencies.
 */
package com.velmebex.express.placeorder;

public interface ServiceAndChargeFragment_GeneratedInjector {
  void injectServiceAndChargeFragment(ServiceAndChargeFragment ServiceAndChargeFragment);
}
