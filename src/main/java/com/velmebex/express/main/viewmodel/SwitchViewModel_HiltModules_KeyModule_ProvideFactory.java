/*
 * Supplies the SwitchViewModel key string to Dagger. Both get() and the static provide() return
 * KeyModule.provide() after Dagger's non-null check, and create() hands out one shared factory
 * instance.
 */
package com.velmebex.express.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwitchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, which gives a lazily created
   * single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SwitchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
