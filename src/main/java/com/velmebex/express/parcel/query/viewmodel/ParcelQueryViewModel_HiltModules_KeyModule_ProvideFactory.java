/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the module's class-name string after a not-null check. create hands out one shared instance.
 */
package com.velmebex.express.parcel.query.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParcelQueryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised only when create first reads it. The JVM runs class
     * initialisation once, so every caller gets this same factory.
     */
    private static final ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
