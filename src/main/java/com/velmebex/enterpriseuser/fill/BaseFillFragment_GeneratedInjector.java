/*
 * Declares the single method that injects a BaseFillFragment's dependencies.
 */
package com.velmebex.enterpriseuser.fill;

public interface BaseFillFragment_GeneratedInjector {
  void injectBaseFillFragment(BaseFillFragment baseFillFragment);
}
