/*
 * Registers OrderFillViewModel with Hilt. BindsModule places it in a ViewModel map under its fully
 * qualified class name, and KeyModule adds that name to a String set.
 */
package com.velmebex.express.placeorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderFillViewModel_HiltModules {
  private OrderFillViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.placeorder.OrderFillViewModel")
    public abstract ViewModel binds(OrderFillViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds so that the set entry and the map key match.
      return "com.velmebex.express.placeorder.OrderFillViewModel";
    }
  }
}
