/*
 * Dagger factory that supplies the String from
 * AuthenticationViewModel_HiltModules.KeyModule.provide() and fails if that value is null.
 * create() returns one shared instance held in InstanceHolder, and get() delegates to the static
 * provide().
 */
package com.velmebex.creditpay.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthenticationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
