/*
 * Declares one void method that takes a BiopsyFragment for member injection.
 */
package com.velmebex.creditpay.authentication;

public interface BiopsyFragment_GeneratedInjector {
  void injectBiopsyFragment(BiopsyFragment biopsyFragment);
}
