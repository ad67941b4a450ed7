/*
 * Base fragment that owns a lazily built Hilt FragmentComponentManager and routes context, layout
 * inflater and ViewModel factory through it. generatedComponent creates the manager on first use
 * under double-checked locking. onAttach then builds the context wrapper and calls inject, which
 * asks the component to inject the fragment as a BasePrintOrderFragment. The injected flag limits
 * that injection to one per instance.
 */
package com.velmebex.express.order.print;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;


import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextFixDisabled;
    /**
     * volatile so the unsynchronized first null check in generatedComponent sees a manager fully
     * built and published by another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Private monitor for creating the manager, kept separate from the fragment so outside code
     * locking on the fragment cannot block it.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer check skips locking once the manager exists, and the inner
        // check stops two threads that both saw null from each building a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        // Every call, after the first, returns whatever the single shared manager reports as its
        // component.
        return this.componentManagerInstance.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the fix is enabled and the fragment is detached, this returns null rather than a
        // wrapper around a context the fragment no longer holds.
        if (super.getContext() != null || this.contextFixDisabled) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, so Hilt ViewModels receive
        // their dependencies while other ViewModels still go through the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Not final, so subclasses can replace the injection step; this default injects at most once
     * per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BasePrintOrderFragment_GeneratedInjector) generatedComponent()).injectBasePrintOrderFragment((BasePrintOrderFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calls super.onAttach before building the wrapper, because the wrapper is made from
        // super.getContext(), which must already be set.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the wrapper was built for another activity, so a
        // fragment cannot silently keep a previous host's context.
        Preconditions.checkState(
                this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
