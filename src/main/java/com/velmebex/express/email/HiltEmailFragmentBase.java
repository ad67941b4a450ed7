/*
 * Supplies the Hilt wiring for EmailEditFragment. It creates a FragmentComponentManager lazily,
 * wraps the host context so that getContext and inflated views see a Hilt context wrapper, and
 * runs a one-time injection step on attach. Both onAttach overloads build the wrapper before
 * requesting the component. The wrapper and the injected flag are never reset, so the Activity
 * overload requires any later attach to come from the same activity.
 */
package com.velmebex.express.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEmailFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Read from the base context when the wrapper is built. When true, getContext returns the
     * wrapper even while the fragment has no context.
     */
    public boolean disableGetContextFix;
    /**
     * Set on the first attach and never cleared, so the injection step runs at most once per
     * instance.
     */
    public boolean injected;
    /**
     * Built once by initContextWrapper around the context of the first attach, and reused
     * afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager, while componentManagerLock guards that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public HiltEmailFragmentBase() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and this returns null, unless the fix flag is
        // disabled, in which case the wrapper is built and returned anyway.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested from this fragment can come from
        // Hilt's ViewModel bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This guard is shared with the Activity overload, so whichever onAttach runs first
        // performs the injection step.
        if (injected) {
            return;
        }
        injected = true;
        // The entry point has no members to inject; only the component and the fragment type are checked.
        EmailEditFragment_GeneratedInjector injector = (EmailEditFragment_GeneratedInjector) generatedComponent();
        EmailEditFragment fragment = (EmailEditFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt context wrapper so views inflated for this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls back into
            // initContextWrapper.
            Context context = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = fragmentContextWrapper;
        // Fails when an existing wrapper belongs to a different activity, which happens when a
        // retained instance is attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        EmailEditFragment_GeneratedInjector injector = (EmailEditFragment_GeneratedInjector) generatedComponent();
        EmailEditFragment fragment = (EmailEditFragment) this;
        injector.getClass();
    }
}
