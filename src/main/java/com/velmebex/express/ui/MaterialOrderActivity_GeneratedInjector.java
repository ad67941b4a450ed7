/*
 * Contract for supplying a MaterialOrderActivity with its dependencies through one injection
 * method.
 */
package com.velmebex.express.ui;

public interface MaterialOrderActivity_GeneratedInjector {
  void injectMaterialOrderActivity(MaterialOrderActivity materialOrderActivity);
}
