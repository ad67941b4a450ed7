/*
 * Registers SpeedViewModel with Hilt in two halves joined by the same lazy class key. KeyModule,
 * in the activity-retained component, adds the key to Hilt's view model key set. BindsModule, in
 * the view model component, maps that key to the injected SpeedViewModel so Hilt's view model
 * factory can create it on request.
 */
package com.velmebex.common.speed;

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
    topLevelClass = SpeedViewModel.class
)
public final class SpeedViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated; Dagger reads only their
   * annotations and their static or abstract members.
   */
  private SpeedViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpeedViewModel.class)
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
    @LazyClassKey(SpeedViewModel.class)
    public abstract ViewModel binds(SpeedViewModel vm);
  }
}
