/*
 * Holds two Dagger modules that register PreviewPrinterViewModel under its fully qualified class
 * name. BindsModule puts the view model into a map of ViewModel keyed by that string. KeyModule
 * adds the same string to a set of strings.
 */
package com.velmebex.express.printer.ui.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviewPrinterViewModel_HiltModules {
  private PreviewPrinterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel")
    public abstract ViewModel binds(PreviewPrinterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel";
    }
  }
}
