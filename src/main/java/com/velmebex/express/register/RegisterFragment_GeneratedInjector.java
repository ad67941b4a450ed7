/*
 * Declares a single method injecting into a given RegisterFragment instance.
 */
package com.velmebex.express.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
