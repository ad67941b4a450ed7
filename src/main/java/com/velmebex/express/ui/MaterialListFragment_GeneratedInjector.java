/*
 * Declares the single entry point for injecting a MaterialListFragment's dependencies.
 */
package com.velmebex.express.ui;

public interface MaterialListFragment_GeneratedInjector {
  void injectMaterialListFragment(MaterialListFragment materialListFragment);
}
