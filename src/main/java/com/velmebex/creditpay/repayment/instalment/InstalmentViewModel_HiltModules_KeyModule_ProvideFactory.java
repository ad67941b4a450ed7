/*
 * Supplies the fully qualified name of InstalmentViewModel as a Factory<String>; get() and the
 * static provide() return the same fixed string.
 */
package com.velmebex.creditpay.repayment.instalment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstalmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstalmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * InstalmentViewModel_HiltModules.KeyModule marks the key with a boolean; the component keeps the keys as names.
   */
  public static String provide() {
    return "com.velmebex.creditpay.repayment.instalment.InstalmentViewModel";
  }

  /**
   * The holder class is initialised on the first create(), so one shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final InstalmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstalmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
