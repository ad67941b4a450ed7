/*
 * Exposes the KeyModule key string as a Dagger Factory. get() and the static provide() both return
 * KeyModule.provide() after a null check, and create() returns one shared factory instance.
 */
package com.velmebex.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallCenterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CallCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
