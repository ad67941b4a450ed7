/*
 * Declares two Dagger modules that register CallCenterViewModel under its fully qualified class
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

public final class CallCenterViewModel_HiltModules {
  private CallCenterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This abstract binding has no body, so Dagger stores the CallCenterViewModel it receives as
     * the map value under the StringKey.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmebex.common.CallCenterViewModel")
    public abstract ViewModel binds(CallCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.velmebex.common.CallCenterViewModel";
    }
  }
}
