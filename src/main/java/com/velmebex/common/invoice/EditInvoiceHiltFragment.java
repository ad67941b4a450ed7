/*
 * Hilt base for EditInvoiceFragment that wraps the fragment's context in a Hilt context wrapper,
 * lazily builds one FragmentComponentManager, and injects the fragment once on attach. Each
 * onAttach overload runs ensureContext and then injects only while the injected flag is clear, so
 * whichever overload runs first does the injection. getContext and onGetLayoutInflater hand out
 * Hilt wrappers, and view-model creation is routed through Hilt's default factories.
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

public abstract class EditInvoiceHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created by the first ensureContext call and kept afterwards; onAttach(Activity) compares its
     * activity with each later attach.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Value of the Hilt getContext-fix flag, read when the wrapper is built; while false,
     * getContext returns null once the fragment has no host context.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second onAttach from either overload never injects again.
     */
    public boolean injected = false;

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile makes a published FragmentComponentManager fully visible, the lock stops two
        // being built.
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
        // With the flag set, a wrapper already exists, so the stored wrapper is returned even
        // after the host context is gone.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The cast requires this object to be an EditInvoiceFragment and the component to
        // implement EditInvoiceFragment_GeneratedInjector, otherwise ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((EditInvoiceFragment_GeneratedInjector) generatedComponent()).injectEditInvoiceFragment((EditInvoiceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach (no wrapper yet) or when FragmentComponentManager.findActivity of the stored wrapper is this
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check because it fills componentContext, and the check must see the value
        // from the previous attach.
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((EditInvoiceFragment_GeneratedInjector) generatedComponent()).injectEditInvoiceFragment((EditInvoiceFragment) this);
        }
    }
}
