/*
 * Registers ParcelQueryViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a String set.
 */
package com.velmebex.express.parcel.query.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParcelQueryViewModel_HiltModules {
  private ParcelQueryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel")
    public abstract ViewModel binds(ParcelQueryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds, so the set entry names the same key as the map
      // entry.
      return "com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel";
    }
  }
}
