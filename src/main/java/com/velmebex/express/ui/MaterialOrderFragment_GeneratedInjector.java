/*
 * Single-method contract for injecting dependencies into a MaterialOrderFragment.
 */
package com.velmebex.express.ui;

public interface MaterialOrderFragment_GeneratedInjector {
  void injectMaterialOrderFragment(MaterialOrderFragment materialOrderFragment);
}
