/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide return the
 * class-name string after a not-null check.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlaceOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialised when create first loads the holder class. The JVM runs this once, so one factory
     * is shared.
     */
    private static final PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
