/*
 * Gives AccountSafeFragment its Hilt wiring: a lazily built fragment component, a single field
 * injection on attach, and a context wrapper returned from getContext and used by the layout
 * inflater. Each onAttach overload calls the superclass first, then ensureComponentContext, then
 * inject. Both helpers do their work only once, so repeated attaches add nothing.
 */
package com.velmebex.express.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 账号与安全 页面的
 *
 * @see AccountSafeFragment
 */
public abstract class AccountSafeFragmentHiltBase extends BaseFragment
        implements GeneratedComponentManager {

    /**
     * Built once by ensureComponentContext and never replaced, so every later getContext call
     * returns the same wrapper.
     */
    public FragmentContextWrapper viewComponentManager;

    /**
     * Holds the result of isFragmentGetContextFixDisabled. While it is true, getContext keeps
     * returning the wrapper even after the base context goes null.
     */
    public boolean contextFixApplied;

    /**
     * 依赖注入器
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so the second onAttach overload or a re-attach skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the volatile read skips locking once the manager exists, and the
        // inner check stops two threads from each building a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureComponentContext();
            return viewComponentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The casts need the component to implement the generated injector and this object to be
        // an AccountSafeFragment; otherwise a ClassCastException is thrown here.
        if (!injected) {
            injected = true;
            ((AccountSafeFragment_GeneratedInjector) generatedComponent()).injectAccountSafeFragment((AccountSafeFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so the fragment is already attached when inject first builds
        // its component.
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Only views inflated through this clone see the fragment-scoped wrapper; the host's own
        // inflater is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = viewComponentManager;
        // Passes on the first attach, while the wrapper is still null. A later attach to a
        // different activity throws IllegalStateException, because the wrapper is never rebuilt.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

}
