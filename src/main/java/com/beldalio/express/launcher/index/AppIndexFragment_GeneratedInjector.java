package com.beldalio.express.launcher.index;

/**
 * Entry point the fragment component uses to fill an AppIndexFragment's injected fields.
 */
public interface AppIndexFragment_GeneratedInjector {
  void injectAppIndexFragment(AppIndexFragment appIndexFragment);
}
