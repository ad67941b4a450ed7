/*
 * Declares one void method that takes a FirstStepFragment for member injection.
 */
package com.velmebex.creditpay.authentication;

public interface FirstStepFragment_GeneratedInjector {
  void injectFirstStepFragment(FirstStepFragment firstStepFragment);
}
