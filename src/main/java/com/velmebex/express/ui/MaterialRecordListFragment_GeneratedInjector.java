/*
 * Exposes one method for injecting a MaterialRecordListFragment's dependencies.
 */
package com.velmebex.express.ui;

public interface MaterialRecordListFragment_GeneratedInjector {
  void injectMaterialRecordListFragment(MaterialRecordListFragment materialRecordListFragment);
}
