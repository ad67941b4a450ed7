/*
 * Registers RegisterViewModel with two Dagger modules. BindsModule puts it into a string-keyed map
 * of ViewModel, and KeyModule adds the same class-name string into a set of keys.
 */
package com.velmebex.express.register.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.register.viewmodel.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so that the set entry and the map key
      // name the same view model.
      return "com.velmebex.express.register.viewmodel.RegisterViewModel";
    }
  }
}
