/*
 * Declares the single method that injects a BHomeFragment's dependencies.
 */
package com.velmebex.enterpriseuser.main;

public interface BHomeFragment_GeneratedInjector {
  void injectBHomeFragment(BHomeFragment bHomeFragment);
}
