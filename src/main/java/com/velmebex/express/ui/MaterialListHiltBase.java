/*
 * Adds Hilt injection to MaterialListFragment on top of base.BaseFragment. The component manager
 * is created lazily under a lock, the host context is wrapped for dependency lookups, and
 * view-model creation is routed through Hilt's factory. Either onAttach overload builds the
 * wrapper and injects MaterialListFragment's fields, at most once per instance. The Activity
 * overload first rejects attaching to a second activity.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MaterialListHiltBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * volatile so the lock-free read in generatedComponent is safe once another thread has set the
     * manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock after the first creation, and the
        // inner test prevents a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Detached fragments report null, as plain fragments do, unless Hilt's flag keeps the
        // wrapper visible.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models registered with it and otherwise uses the fragment's
        // default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Setting the flag first makes injection one-shot across both attach callbacks.
        if (!injected) {
            injected = true;
            ((MaterialListFragment_GeneratedInjector) generatedComponent()).injectMaterialListFragment((MaterialListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that leads back to the fragment
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created once, from the context available on first use.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Only an existing wrapper tied to another activity fails; a null wrapper, as on a first
        // attach, passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // IllegalStateException is thrown here, before the wrapper or injection is touched.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((MaterialListFragment_GeneratedInjector) generatedComponent()).injectMaterialListFragment((MaterialListFragment) this);
        }
    }
}
