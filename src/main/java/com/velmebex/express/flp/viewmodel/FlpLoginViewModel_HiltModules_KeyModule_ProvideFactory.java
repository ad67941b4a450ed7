/*
 * Exposes KeyModule.provide as a Dagger factory that has one shared instance. get() and the static
 * provide both return the view model's key string.
 */
package com.velmebex.express.flp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check fails fast if the module method ever returns null, because Dagger does not
    // allow a @Provides method to return null.
    return Preconditions.checkNotNullFromProvides(FlpLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
