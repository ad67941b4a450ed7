/*
 * Sets up Hilt injection for AddInsuranceFragment by hand. On attach it wraps the host context and
 * injects once through a component that generatedComponent builds lazily. getContext and
 * onGetLayoutInflater hand out that wrapper, and view models go through Hilt's fragment factory.
 */
package com.velmebex.express.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.core.fragment.BaseFragment;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;


import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInsuranceFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean directBoot;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public final void inject() {
        // Both onAttach overloads call inject, so this guard keeps one attach from injecting
        // twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AddInsuranceFragment_GeneratedInjector) generatedComponent()).injectAddInsuranceFragment((AddInsuranceFragment) this);
    }

    public final void initializeComponentManager() {
        // Built only once; later calls keep the first wrapper and its directBoot value.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // directBoot records whether the get-context fix is disabled, and getContext uses it
            // to keep returning the wrapper when the base context is null.
            this.directBoot = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and directBoot is false, for example
        // after detach while the fix is enabled.
        if (super.getContext() != null || this.directBoot) {
            initializeComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager = this.componentManager;
        boolean sameActivity = true;
        // An existing wrapper whose activity differs from this one means the fragment was
        // reattached elsewhere, so checkState throws with the message below.
        if (viewComponentManager != null && FragmentComponentManager.findActivity(viewComponentManager) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject, so getContext already returns it while injection
        // runs.
        initializeComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment
        // resolve through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
