package com.beldalio.express.launcher;

/**
 * Entry point the fragment component uses to fill a WelcomeFragment's injected fields.
 */
public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
