/*
 * Registers CategoryLimitViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the view model into a multibound map of ViewModel keyed by that string. KeyModule adds the
 * same string to a multibound set of strings. Because both literals are identical, a key taken
 * from the set matches the map entry.
 */
package com.velmebex.common.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryLimitViewModel_HiltModules {
  private CategoryLimitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.common.category.CategoryLimitViewModel")
    public abstract ViewModel binds(CategoryLimitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.common.category.CategoryLimitViewModel";
    }
  }
}
