/*
 * Declares the single method that injects dependencies into an AddInsuranceFragment.
 */
package com.velmebex.express.order;

public interface AddInsuranceFragment_GeneratedInjector {
  void injectAddInsuranceFragment(AddInsuranceFragment addInsuranceFragment);
}
