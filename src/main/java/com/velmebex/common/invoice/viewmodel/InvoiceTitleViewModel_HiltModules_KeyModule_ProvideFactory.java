/*
 * Supplies the view model's fully qualified class name as a String, taken from the key module's
 * provide method and checked for null through Dagger's Preconditions. The factory holds no state,
 * so one shared instance serves every caller.
 */
package com.velmebex.common.invoice.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvoiceTitleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested holder only when create first reads INSTANCE, so the single
   * instance is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
