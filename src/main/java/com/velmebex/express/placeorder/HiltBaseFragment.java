/*
 * Adds Hilt injection to a fragment through a lazily and thread-safely created
 * FragmentComponentManager, a cached context wrapper, a Hilt-aware inflater and ViewModel factory,
 * and a one-time injection as BasePlaceOrderFragment on attach. generatedComponent and the factory
 * method are final. getContext, both onAttach overloads, onGetLayoutInflater and inject are not,
 * so a subclass may replace them and must then keep the order of building the wrapper before
 * injecting.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends com.velmebex.core.fragment.BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;

    /**
     * Volatile for the double-checked locking in generatedComponent; componentLock guards only
     * that creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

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
    public Context getContext() {
        // Returns null when the fragment has no base context, unless the get-context fix was
        // reported disabled when the wrapper was built; then the cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper, so views inflated for this fragment can
        // reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again with a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    // Sets the fragment's dependencies once, from the fragment component.
    public void inject() {
        if (!injected) {
            // The flag is set first because onAttach(Context) and onAttach(Activity) both call
            // inject, and only the first call should reach
            // BasePlaceOrderFragment_GeneratedInjector. This instance must be a
            // BasePlaceOrderFragment.
            injected = true;
            ((BasePlaceOrderFragment_GeneratedInjector) generatedComponent()).injectBasePlaceOrderFragment((BasePlaceOrderFragment) this);
        }
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
