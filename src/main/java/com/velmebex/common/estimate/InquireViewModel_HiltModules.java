/*
 * Registers InquireViewModel with Dagger under its fully qualified class name. BindsModule adds
 * the view model to a multibound ViewModel map keyed by that string. KeyModule contributes the
 * same string to a multibound set. Because the literals are equal, a key from the set finds the
 * map entry.
 */
package com.velmebex.common.estimate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InquireViewModel_HiltModules {
  private InquireViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.common.estimate.InquireViewModel")
    public abstract ViewModel binds(InquireViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.common.estimate.InquireViewModel";
    }
  }
}
