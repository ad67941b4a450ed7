/*
 * Ties the invoice fragment into Hilt's fragment component. Each onAttach overload builds the
 * context wrapper once and then calls inject, whose body runs only on its first call. inject
 * fetches the component as InvoiceFragmentEntryPoint and casts this to FhInvoiceFragment but
 * assigns no members, so either cast failing throws ClassCastException. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and a second attach to a different activity fails
 * a state check.
 */
package com.velmebex.common.invoice.fh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.common.invoice.InvoiceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects FhInvoiceFragment.
public abstract class HiltInvoiceFragment extends InvoiceFragment {
    /**
     * Built once on first attach; getContext returns it while attached, and after detach only if
     * the getContext fix is disabled.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext3;
    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext3;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            InvoiceFragmentEntryPoint invoiceFragmentEntryPoint = (InvoiceFragmentEntryPoint) generatedComponent();
            FhInvoiceFragment fhInvoiceFragment = (FhInvoiceFragment) this;
            // getClass dereferences the entry point, so a null component throws
            // NullPointerException here.
            invoiceFragmentEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        if (this.componentContext3 == null) {
            this.componentContext3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext3;
        // An earlier wrapper must belong to this same activity, because ensureComponentContext
        // keeps the first wrapper and would not rebuild it for a new host.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
