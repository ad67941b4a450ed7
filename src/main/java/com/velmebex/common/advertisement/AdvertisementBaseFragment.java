/*
 * Hilt base for AdvertisementFragment: it owns a lazily built FragmentComponentManager, wraps the
 * host context so that lookups go through Hilt, and injects the fragment once on its first attach.
 * generatedComponent() uses double-checked locking on componentLock. Both onAttach overloads
 * prepare the context wrapper and then trigger injection, guarded by the injected flag.
 * getContext(), onGetLayoutInflater and the view model factory all route through this same
 * component.
 */
package com.velmebex.common.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import com.velmebex.core.fragment.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class AdvertisementBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public boolean isCompatContext;
    /**
     * Volatile, so that a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a repeated onAttach call does not inject a second time.
     */
    public boolean injected = false;

    public AdvertisementBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity fails, because the cached wrapper would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdvertisementFragment_GeneratedInjector) generatedComponent()).injectAdvertisementFragment((AdvertisementFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdvertisementFragment_GeneratedInjector) generatedComponent()).injectAdvertisementFragment((AdvertisementFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated by this fragment can
        // be injected from the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is not attached, unless the getContext fix was recorded
        // as disabled; in that case the cached wrapper is returned even after detach.
        if (super.getContext() == null && !isCompatContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Built only once; later attaches reuse it, which is why onAttach(Activity) checks that
        // the activity has not changed.
        if (contextWrapper == null) {
            Context sContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(sContext, this);
            isCompatContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
