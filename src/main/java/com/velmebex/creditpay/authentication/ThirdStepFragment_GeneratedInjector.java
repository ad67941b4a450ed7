/*
 * Declares one void method that takes a ThirdStepFragment for member injection.
 */
package com.velmebex.creditpay.authentication;

public interface ThirdStepFragment_GeneratedInjector {
  void injectThirdStepFragment(ThirdStepFragment thirdStepFragment);
}
