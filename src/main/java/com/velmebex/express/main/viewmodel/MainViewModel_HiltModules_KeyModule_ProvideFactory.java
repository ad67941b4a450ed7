/*
 * Dagger factory giving MainViewModel's fully qualified class name as a string key; get calls the
 * static provide, and create returns one shared instance.
 */
package com.velmebex.express.main.viewmodel;

import dagger.internal.Factory;

/**
 * Gives the key under which MainViewModel is listed among the Hilt view models.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "com.velmebex.express.main.viewmodel.MainViewModel";
  }

  /**
   * Holder idiom: the shared factory is built only when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
