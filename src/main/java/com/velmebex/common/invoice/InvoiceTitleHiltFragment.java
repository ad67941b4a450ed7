/*
 * Hilt base for InvoiceTitleFragment that wraps the fragment's context, lazily builds one
 * FragmentComponentManager and injects the fragment on attach. Each onAttach overload first builds
 * the wrapper, with the Activity overload also checking it, and then injects only while the
 * injected flag is clear, so the fragment is injected once. getContext, the layout inflater and
 * the view-model factory are all routed through Hilt.
 */
package com.velmebex.common.invoice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class InvoiceTitleHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once by ensureContext and never reset, so later attaches are checked against its
     * activity.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Hilt getContext-fix flag captured with the wrapper; it chooses between null and the stored
     * wrapper when the host context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing after the first call, so the flag and wrapper stay those from the first attach.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the lock plus the volatile field ensure a single FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag is set before injecting so the other overload, if it also runs, skips
        // injection; the cast needs an InvoiceTitleFragment and a component implementing
        // InvoiceTitleFragment_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((InvoiceTitleFragment_GeneratedInjector) generatedComponent()).injectInvoiceTitleFragment((InvoiceTitleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned so inflation uses a FragmentContextWrapper instead of the plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Reads the old wrapper before ensureContext; a first attach passes with null, and a later
        // attach from another activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((InvoiceTitleFragment_GeneratedInjector) generatedComponent()).injectInvoiceTitleFragment((InvoiceTitleFragment) this);
        }
    }
}
