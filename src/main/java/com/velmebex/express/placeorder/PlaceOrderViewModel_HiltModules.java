/*
 * Registers PlaceOrderViewModel with Hilt. BindsModule maps the view model under its fully
 * qualified class name, and KeyModule adds that same name to a String set.
 */
package com.velmebex.express.placeorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaceOrderViewModel_HiltModules {
  private PlaceOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.placeorder.PlaceOrderViewModel")
    public abstract ViewModel binds(PlaceOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds, so both entries refer to the same view model key.
      return "com.velmebex.express.placeorder.PlaceOrderViewModel";
    }
  }
}
