/*
 * Declares one method to inject a PrintMainActivity's dependencies.
 */
package com.velmebex.express.printer.ui;

public interface PrintMainActivity_GeneratedInjector {
  void injectPrintMainActivity(PrintMainActivity printMainActivity);
}
