/*
 * Declares one void method that takes an AuthenticationFragment for member injection.
 */
package com.velmebex.creditpay.authentication;

public interface AuthenticationFragment_GeneratedInjector {
  void injectAuthenticationFragment(AuthenticationFragment authenticationFragment);
}
