package com.beldalio.express.launcher.index;

/**
 * Entry point the activity component uses for a LoginActivity, which has no injected fields.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
