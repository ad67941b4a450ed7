/*
 * Declares the single method that injects a FillFragment's dependencies.
 */
package com.velmebex.enterpriseuser.fill;

public interface FillFragment_GeneratedInjector {
  void injectFillFragment(FillFragment fillFragment);
}
