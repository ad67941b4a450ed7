/*
 * Declares one void method that takes a FullscreenActivity for member injection.
 */
package com.velmebex.creditpay;

public interface FullscreenActivity_GeneratedInjector {
  void injectFullscreenActivity(FullscreenActivity fullscreenActivity);
}
