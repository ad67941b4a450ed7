/*
 * Declares one void method that takes a SecondStepFragment for member injection.
 */
package com.velmebex.creditpay.authentication;

public interface SecondStepFragment_GeneratedInjector {
  void injectSecondStepFragment(SecondStepFragment secondStepFragment);
}
