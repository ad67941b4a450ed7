/*
 * Declares the call that fills a BaseMainActivity's injected fields.
 */
package com.velmebex.express.main.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(BaseMainActivity mainActivity);
}
