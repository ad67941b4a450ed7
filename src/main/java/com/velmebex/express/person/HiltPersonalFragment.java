/*
 * Gives a fragment Hilt dependency injection by lazily creating one FragmentComponentManager,
 * wrapping the host context and layout inflater so Hilt can find this fragment's component, and
 * injecting PersonalFragment fields once on attach. Either onAttach overload first builds the
 * context wrapper and then calls inject, which gets the component from generatedComponent.
 * getContext, onGetLayoutInflater and the default ViewModel factory all hand out Hilt-aware
 * objects built from that same state.
 */
package com.velmebex.express.person;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;




import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPersonalFragment extends com.velmebex.core.fragment.BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check under the lock stops two racing threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;

    @Override
    public final Context getContext() {
        // isHiltContext only becomes true once a wrapper exists. After detach this returns null,
        // unless the get-context fix was reported disabled; in that case the cached wrapper keeps
        // coming back.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only here, together with the wrapper, so it keeps that first value
            // while contextWrapper stays set.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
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
    public final void inject() {
        if (!injected) {
            // The flag is set before the injector call, so the second onAttach overload never
            // injects again, and neither does a later call after a throwing injector. The concrete
            // object must be a PersonalFragment, or the cast fails.
            injected = true;
            ((PersonalFragment_GeneratedInjector) generatedComponent()).injectPersonalFragment((PersonalFragment) this);
        }
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
