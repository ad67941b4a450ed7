package com.velmebex.common.invoice.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Module to provide and bind the HiltViewModel within a component.
 */
public final class InvoiceTitleViewModel_HiltModules {
  private InvoiceTitleViewModel_HiltModules() {
  }

  /**
   * Provides the key for the HiltViewModel within a component.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This key must match the StringKey on the binding below exactly, or the view model cannot
      // be looked up.
      return "com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel";
    }
  }

  /**
   * Provides the binding for the HiltViewModel within a component.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under the same class-name key as the set entry above.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel")
    public abstract ViewModel binds(InvoiceTitleViewModel vm);
  }
}
