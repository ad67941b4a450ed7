/*
 * Registers MaterialOrderViewModel with Hilt: KeyModule adds its class name to a string set, and
 * BindsModule maps that same name to it as a ViewModel.
 */
package com.velmebex.express.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MaterialOrderViewModel_HiltModules {
  private MaterialOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey below so the set entry and the map entry name the same
      // view model.
      return "com.velmebex.express.viewmodel.MaterialOrderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.viewmodel.MaterialOrderViewModel")
    public abstract ViewModel binds(MaterialOrderViewModel vm);
  }
}
