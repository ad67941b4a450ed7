/*
 * Declares the call that fills a UserMainActivity's injected fields.
 */
package com.velmebex.express.main.ui;

public interface UserMainActivity_GeneratedInjector {
  void injectUserMainActivity(UserMainActivity userMainActivity);
}
