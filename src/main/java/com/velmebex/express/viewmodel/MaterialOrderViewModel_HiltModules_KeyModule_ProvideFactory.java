/*
 * Supplies the MaterialOrderViewModel key string to Dagger through one stateless shared factory;
 * get and provide both return KeyModule.provide's value after a null check.
 */
package com.velmebex.express.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, because this binding is
    // not nullable.
    return Preconditions.checkNotNullFromProvides(MaterialOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
