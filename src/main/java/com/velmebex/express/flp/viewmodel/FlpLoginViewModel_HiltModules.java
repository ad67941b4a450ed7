/*
 * Registers FlpLoginViewModel with Hilt. BindsModule maps a class-name string to the view model as
 * a ViewModel, and KeyModule contributes the same string to a set of strings.
 */
package com.velmebex.express.flp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlpLoginViewModel_HiltModules {
  private FlpLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.flp.viewmodel.FlpLoginViewModel")
    public abstract ViewModel binds(FlpLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the StringKey on binds above. If it did not, the set entry would
      // have no matching map binding.
      return "com.velmebex.express.flp.viewmodel.FlpLoginViewModel";
    }
  }
}
