/*
 * Turns KeyModule.provide into a Dagger Factory of String. get and the static provide both return
 * the class-name string after a not-null check.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderFillViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderFillViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches the holder class. Class initialisation runs once, so
     * all callers share it.
     */
    private static final OrderFillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderFillViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
