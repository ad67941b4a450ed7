/*
 * Exposes the InquireViewModel key string from KeyModule as a Dagger Factory. create hands back a
 * single instance that the holder class builds when it is first loaded. get and the static provide
 * both return the key after Preconditions.checkNotNullFromProvides rejects a null.
 */
package com.velmebex.common.estimate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InquireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InquireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InquireViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InquireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InquireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
