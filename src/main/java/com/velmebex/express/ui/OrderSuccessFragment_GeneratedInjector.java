/*
 * Entry point for injecting an OrderSuccessFragment's dependencies.
 */
package com.velmebex.express.ui;

public interface OrderSuccessFragment_GeneratedInjector {
  void injectOrderSuccessFragment(OrderSuccessFragment orderSuccessFragment);
}
