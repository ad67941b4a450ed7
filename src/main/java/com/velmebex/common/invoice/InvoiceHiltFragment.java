/*
 * Hilt base for InvoiceFragment that wraps its context, lazily builds one FragmentComponentManager
 * and, on the first attach, checks the component through InvoiceFragmentEntryPoint. Both onAttach
 * overloads call ensureContext before inject, and the injected flag limits inject to one pass.
 * getContext and onGetLayoutInflater hand out Hilt wrappers, and view models are created through
 * Hilt's default factories.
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

public abstract class InvoiceHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Set from the Hilt getContext-fix flag when the wrapper is built; while false, getContext
     * returns null once the host context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject; it becomes true before the component is requested, so inject runs its body
     * once per instance.
     */
    public boolean injected = false;

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile read keeps a half-built FragmentComponentManager from being seen.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach with the flag false this returns null; with the flag true, the
        // wrapper built at attach is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // This cast needs the component to implement InvoiceFragmentEntryPoint, and the next
            // one needs the subclass to be InvoiceFragment; either failure throws
            // ClassCastException.
            InvoiceFragmentEntryPoint entryPoint = ((InvoiceFragmentEntryPoint) generatedComponent());
            InvoiceFragment fragment = (InvoiceFragment) this;
            // Calling getClass dereferences entryPoint, so a null component throws
            // NullPointerException here.
            entryPoint.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means first attach; otherwise FragmentComponentManager.findActivity of it must be the new activity.
        android.content.ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
