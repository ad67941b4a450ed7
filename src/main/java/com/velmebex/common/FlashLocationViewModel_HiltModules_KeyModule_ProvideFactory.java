/*
 * Exposes the KeyModule key string as a Dagger Factory. get() and the static provide() both return
 * KeyModule.provide() after a null check, and create() returns one shared factory instance.
 */
package com.velmebex.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlashLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
