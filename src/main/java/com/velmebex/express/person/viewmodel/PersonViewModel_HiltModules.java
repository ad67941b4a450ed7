/*
 * Registers PersonViewModel with Hilt. BindsModule maps the fully qualified class name to the view
 * model in a ViewModel map. KeyModule contributes the same name to a String set.
 */
package com.velmebex.express.person.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonViewModel_HiltModules {
  private PersonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.person.viewmodel.PersonViewModel")
    public abstract ViewModel binds(PersonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds so that both entries refer to the same key.
      return "com.velmebex.express.person.viewmodel.PersonViewModel";
    }
  }
}
