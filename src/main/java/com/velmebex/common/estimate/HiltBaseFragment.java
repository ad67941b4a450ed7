/*
 * Wires Hilt injection into a fragment by hand. Attaching creates a context wrapper around the
 * host context, then inject gets the fragment component, creating its manager on first use, and
 * injects members once. getContext and the layout inflater both hand out wrapping contexts, so
 * callers and inflated views see one that carries the component. The injected flag and null checks
 * make repeated attach calls harmless, and the Activity overload rejects attaching to a different
 * activity.
 */
package com.velmebex.common.estimate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.velmebex.split.ThViewVisibilitySwitch;


import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper viewComponentManager;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside componentLock stops two threads from each creating a manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    /**
     * Both onAttach overloads call this, so the flag keeps injection to once per instance; the
     * cast requires the instance to be a StandardPriceFragment, otherwise it throws
     * ClassCastException.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StandardPriceFragment_GeneratedInjector) generatedComponent()).injectStandardPriceFragment((StandardPriceFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper; getContext uses it to decide whether to
            // keep returning the wrapper after the host context is gone.
            this.contextReady =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapping context means views inflated for this fragment get
        // a context that carries the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null, as a detached fragment
        // would; with the flag true, the existing wrapper is returned even when detached.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.viewComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.viewComponentManager;
        // Throws IllegalStateException when an earlier wrapper belongs to another activity, as
        // when a retained fragment is reattached; the first attach, with no wrapper yet, always
        // passes.
        Preconditions.checkState(wrapper == null  || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
