/*
 * Registers InstalmentViewModel in two parts: BindsModule, in ViewModelComponent, puts the
 * instance into the HiltViewModelMap under its lazy class key, while KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set.
 */
package com.velmebex.creditpay.repayment.instalment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = InstalmentViewModel.class
)
public final class InstalmentViewModel_HiltModules {
  private InstalmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InstalmentViewModel.class)
    public abstract ViewModel binds(InstalmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstalmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; what KeyModule contributes is the presence of the
      // InstalmentViewModel key in the set.
      return true;
    }
  }
}
