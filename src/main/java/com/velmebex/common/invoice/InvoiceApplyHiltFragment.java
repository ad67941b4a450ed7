/*
 * Hilt base for InvoiceApplyFragment that wraps the fragment's context, lazily builds a single
 * FragmentComponentManager and injects the fragment through it. Each onAttach overload calls
 * ensureContext and then inject, which runs the generated injector only the first time, so the two
 * overloads never inject twice. getContext and onGetLayoutInflater return Hilt wrappers, and
 * view-model creation goes through Hilt's default factories.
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
import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class InvoiceApplyHiltFragment extends BaseFragment
        implements GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Read from the Hilt getContext-fix flag when the wrapper is first built; it decides what
     * getContext returns after the host context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Written only on the first call, so the flag reflects the host context present when
            // the wrapper was made.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever built.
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
        // Returns null when detached and the flag is false; otherwise returns the single stored
        // wrapper, building it if needed.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector call, so a re-entrant or later call returns at once; the
     * casts need this to be an InvoiceApplyFragment and the component to implement
     * InvoiceApplyFragment_GeneratedInjector.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((InvoiceApplyFragment_GeneratedInjector) generatedComponent()).injectInvoiceApplyFragment((InvoiceApplyFragment) this);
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
        android.content.ContextWrapper contextWrapper = componentContext;
        // Checked before ensureContext: on first attach componentContext is null and the check
        // passes, and on later attaches the stored wrapper's activity must be this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
