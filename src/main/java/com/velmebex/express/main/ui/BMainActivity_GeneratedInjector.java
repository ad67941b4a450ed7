/*
 * Declares the call that fills a BMainActivity's injected fields.
 */
package com.velmebex.express.main.ui;

public interface BMainActivity_GeneratedInjector {
  void injectBMainActivity(BMainActivity bMainActivity);
}
