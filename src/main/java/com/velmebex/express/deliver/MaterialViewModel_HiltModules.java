/*
 * Hilt modules that register MaterialViewModel for Hilt's ViewModel factory. One module binds the
 * class into the ViewModel map in the ViewModel component. The other adds its class key to the key
 * set in the activity-retained component, which marks the class as a Hilt view model.
 */
package com.velmebex.express.deliver;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = MaterialViewModel.class)
public final class MaterialViewModel_HiltModules {
    private MaterialViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // The lazy class key names MaterialViewModel, so requesting that class from the map yields
        // this binding.
        @Binds
        @IntoMap
        @LazyClassKey(MaterialViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(MaterialViewModel materialViewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(MaterialViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the presence of the key in the set matters, and the value is a constant.
            return true;
        }
    }
}
