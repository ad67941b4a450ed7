/*
 * Ties a BaseFragment subclass into Hilt, injecting it as a MyParcelListFragment.
 * ensureComponentManager lazily builds one component manager through the createComponentManager
 * hook, and both generatedComponent and componentManager read it. Both onAttach overloads build
 * the context wrapper once, then call inject, which injects only on its first call. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out wrapped contexts and Hilt's
 * ViewModel factory, and unlike the final methods these overrides stay open to subclasses.
 */
package com.velmebex.common.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base class that injects MyParcelListFragment.
public abstract class HiltComponentBaseFragment extends com.velmebex.core.fragment.BaseFragment implements GeneratedComponentManager {
    /**
     * Declared as ContextWrapper but always holds the FragmentContextWrapper built in
     * ensureComponentContext.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked check in ensureComponentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Returns the same lazily built manager, typed as GeneratedComponentManager.
     */
    public GeneratedComponentManager componentManager() {
        return ensureComponentManager();
    }

    /**
     * Called only from ensureComponentManager, under the lock, so an override runs at most once
     * per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return ensureComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The cast throws ClassCastException unless this instance is a MyParcelListFragment,
            // and the component must implement MyParcelListFragment_GeneratedInjector.
            this.injected = true;
            ((MyParcelListFragment_GeneratedInjector) generatedComponent()).injectMyParcelListFragment((MyParcelListFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When true, getContext keeps returning the wrapper even after the host context is
            // gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager ensureComponentManager() {
        // Lazily create the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An earlier wrapper must belong to this same activity; since ensureComponentContext never
        // rebuilds it, a retained fragment would keep its old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
