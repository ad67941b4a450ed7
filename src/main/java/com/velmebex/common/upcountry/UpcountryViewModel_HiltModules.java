/*
 * Registers UpcountryViewModel with Hilt in two halves that share one lazy class key. KeyModule,
 * installed in the activity-retained component, puts the key into Hilt's view model key set.
 * BindsModule, installed in the view model component, maps the same key to the injected
 * UpcountryViewModel so Hilt's view model factory can build it.
 */
package com.velmebex.common.upcountry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UpcountryViewModel.class
)
public final class UpcountryViewModel_HiltModules {
  /**
   * Private constructors keep these module holders from being instantiated.
   */
  private UpcountryViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpcountryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UpcountryViewModel.class)
    public abstract ViewModel binds(UpcountryViewModel vm);
  }
}
