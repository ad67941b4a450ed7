/*
 * Ties ElectronicReceiptFragment into Hilt while extending the shared BaseFragment.
 * generatedComponent lazily creates one FragmentComponentManager per instance and returns its
 * component. Both onAttach overloads build the context wrapper, then inject
 * ElectronicReceiptFragment's members through that component on the first attach only. getContext
 * and onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory routes
 * ViewModel creation through Hilt's fragment factory; a second attach to a different activity
 * fails a state check.
 */
package com.velmebex.common.receipt;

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

// Hilt base class that injects ElectronicReceiptFragment.
public abstract class HiltElectronicReceiptFragment extends com.velmebex.core.fragment.BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Dedicated monitor for the lazy creation, so the manager is built at most once even under
     * concurrent calls.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager supplies this fragment's component; the casts in onAttach require it to
        // implement ElectronicReceiptFragment_GeneratedInjector.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited default factory to Hilt's fragment factory as the delegate it
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the fix is disabled, getContext keeps returning this wrapper even after detach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before injecting, so a repeat attach skips member injection.
        if (!this.injected) {
            this.injected = true;
            ((ElectronicReceiptFragment_GeneratedInjector) generatedComponent()).injectElectronicReceiptFragment((ElectronicReceiptFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext;
        // An earlier wrapper must belong to this same activity; ensureComponentContext never
        // rebuilds it, so a retained fragment would keep its old host.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ElectronicReceiptFragment_GeneratedInjector) generatedComponent()).injectElectronicReceiptFragment((ElectronicReceiptFragment) this);
        }
    }
}
