/*
 * Supplies the fixed class-name string that serves as LoginViewModel's key; get() and provide()
 * return the same constant.
 */
package com.velmebex.express.login.viewmodel;

import dagger.internal.Factory;

/**
 * Gives the key under which LoginViewModel is listed among the Hilt view models.
 */
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the one shared instance that the holder class creates on first use.
   */
  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "com.velmebex.express.login.viewmodel.LoginViewModel";
  }

  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
