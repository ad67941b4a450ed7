/*
 * Declares the one method that injects dependencies into a MaterialDetailFragment.
 */
package com.velmebex.express.ui;

public interface MaterialDetailFragment_GeneratedInjector {
  void injectMaterialDetailFragment(MaterialDetailFragment materialDetailFragment);
}
