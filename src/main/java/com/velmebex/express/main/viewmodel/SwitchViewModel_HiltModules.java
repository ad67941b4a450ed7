/*
 * Registers SwitchViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model into a ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to a string set.
 */
package com.velmebex.express.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder from being instantiated; only its nested
   * modules are used.
   */
  private SwitchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string returned by KeyModule.provide so that both
     * collections name the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.main.viewmodel.SwitchViewModel")
    public abstract ViewModel binds(SwitchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.express.main.viewmodel.SwitchViewModel";
    }
  }
}
