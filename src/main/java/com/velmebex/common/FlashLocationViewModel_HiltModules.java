/*
 * Declares two Dagger modules that register FlashLocationViewModel under its fully qualified class
 * name. One binds it into a String-keyed ViewModel map, and the other adds the same string to a
 * String set.
 */
package com.velmebex.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlashLocationViewModel_HiltModules {
  private FlashLocationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.velmebex.common.FlashLocationViewModel")
    public abstract ViewModel binds(FlashLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.velmebex.common.FlashLocationViewModel";
    }
  }
}
