/*
 * Ties the invoice apply fragment into Hilt's fragment component. Each onAttach overload first
 * builds the fragment's context wrapper once through ensureComponentContext, then calls inject,
 * which fills InvoiceApplyFragment's members from the component at most once per instance.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views
 * resolve through this fragment. A second attach to a different activity fails a state check, so
 * the fragment must not be retained.
 */
package com.velmebex.common.invoice.fh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.common.invoice.InvoiceApplyFragment;
import com.velmebex.common.invoice.InvoiceApplyFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects FhInvoiceApplyFragment.
public abstract class HiltInvoiceApplyFragment extends InvoiceApplyFragment {
    /**
     * Built on first attach and kept for the instance's lifetime; getContext returns it in place
     * of the host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext2;
    public boolean disableGetContextFix;

    /**
     * Set before injecting so that the two onAttach overloads, which both call inject, inject
     * members only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext2;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The subclass takes InvoiceApplyFragment's members (visibilitySwitch) from the component.
            ((InvoiceApplyFragment_GeneratedInjector) generatedComponent()).injectInvoiceApplyFragment((InvoiceApplyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper bound to this fragment, so the views it
        // inflates can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        if (this.componentContext2 == null) {
            this.componentContext2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper; when true, getContext keeps returning the wrapper
            // even after the host context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext2;
        // A wrapper left from an earlier attach must point at this same activity; otherwise the
        // fragment would keep the old activity's wrapper, since ensureComponentContext never
        // rebuilds it.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
