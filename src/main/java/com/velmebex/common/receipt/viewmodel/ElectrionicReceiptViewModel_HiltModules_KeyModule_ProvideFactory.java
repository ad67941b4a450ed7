/*
 * Supplies the view model's fully qualified class name as a String, read from the key module's
 * provide method and passed through Dagger's Preconditions null check. With no fields to hold, one
 * shared factory instance serves all callers.
 */
package com.velmebex.common.receipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ElectrionicReceiptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on the first read of INSTANCE inside create, so the
   * shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
