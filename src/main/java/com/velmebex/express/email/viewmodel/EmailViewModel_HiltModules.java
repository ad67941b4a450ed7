/*
 * Registers EmailViewModel with Hilt's view model support in two parts. BindsModule puts the view
 * model into a map of ViewModel keyed by a class-name string, and KeyModule adds the same string
 * to a set of strings. The two literals must stay identical so that the set entry matches the map
 * key.
 */
package com.velmebex.express.email.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmailViewModel_HiltModules {
  private EmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.email.viewmodel.EmailViewModel")
    public abstract ViewModel binds(EmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.express.email.viewmodel.EmailViewModel";
    }
  }
}
