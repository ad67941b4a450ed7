/*
 * Declares a single injection entry point that takes a MyParcelListFragment instance.
 */
package com.velmebex.common.record;

public interface MyParcelListFragment_GeneratedInjector {
  void injectMyParcelListFragment(MyParcelListFragment myParcelListFragment);
}
