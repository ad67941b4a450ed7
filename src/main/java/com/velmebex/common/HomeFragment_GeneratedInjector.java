/*
 * Declares the injection entry point that fills a HomeFragment's dependency fields.
 */
package com.velmebex.common;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
