package com.beldalio.express.launcher;

/**
 * Entry point the activity component uses to fill a WelcomeActivity's injected fields.
 */
public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
