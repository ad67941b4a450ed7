/*
 * Supplies the fully qualified name of RecordViewModel as a Factory<String>; get() and the static
 * provide() return the same fixed string.
 */
package com.velmebex.creditpay.repayment.record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * RecordViewModel_HiltModules.KeyModule marks the key with a boolean; the component keeps the keys as names.
   */
  public static String provide() {
    return "com.velmebex.creditpay.repayment.record.RecordViewModel";
  }

  /**
   * The holder class is initialised on the first create(), so one shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final RecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
