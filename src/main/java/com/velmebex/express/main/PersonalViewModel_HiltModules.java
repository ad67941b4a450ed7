/*
 * Registers PersonalViewModel with Dagger: BindsModule adds it to a map of ViewModel bindings
 * keyed by its fully qualified class name, and KeyModule adds that same string to a set of keys.
 */
package com.velmebex.express.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalViewModel_HiltModules {
  private PersonalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.main.PersonalViewModel")
    public abstract ViewModel binds(PersonalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above exactly, or this key in the set names no entry in the map.
      return "com.velmebex.express.main.PersonalViewModel";
    }
  }
}
