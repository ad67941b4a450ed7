/*
 * Exposes the key string from CategoryLimitViewModel_HiltModules.KeyModule as a Dagger Factory.
 * create returns one shared instance, which the holder class builds the first time it is loaded.
 * Both get and the static provide return the key only after Preconditions.checkNotNullFromProvides
 * has rejected a null result.
 */
package com.velmebex.common.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryLimitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
