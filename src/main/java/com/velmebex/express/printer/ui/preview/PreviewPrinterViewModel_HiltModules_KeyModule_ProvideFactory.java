/*
 * Supplies the view model's key string for Dagger through a stateless singleton factory. create
 * always returns the one INSTANCE, which is built when InstanceHolder is first loaded. provide
 * checks that KeyModule.provide() returned a non-null value.
 */
package com.velmebex.express.printer.ui.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviewPrinterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
