/*
 * Declares the single method that injects a BFillFragment's dependencies.
 */
package com.velmebex.enterpriseuser.fill;

public interface BFillFragment_GeneratedInjector {
  void injectBFillFragment(BFillFragment bFillFragment);
}
