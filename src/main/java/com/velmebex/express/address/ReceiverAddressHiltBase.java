/*
 * Gives ChooseReceiverFragment its own context wrapper, injected flag and isHiltContext flag,
 * separate from any the parent keeps. On attach the wrapper is built once from the host context,
 * then inject runs. inject only casts the component and the fragment to their expected types and
 * stores nothing. getContext and onGetLayoutInflater hand out the wrapped context, and every one
 * of these overrides is final here.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Attach wiring for ChooseReceiverFragment on top of AddressListFragment.
 */
public abstract class ReceiverAddressHiltBase extends AddressListFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean isHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the host context is missing and the fix flag was not found
        // disabled.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initChildComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Flag first, so a repeated onAttach passes over the casts.
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            ChooseReceiverFragmentEntryPoint entryPoint = (ChooseReceiverFragmentEntryPoint) generatedComponent();
            // Fails with ClassCastException if this fragment is not a ChooseReceiverFragment.
            ChooseReceiverFragment fragment = (ChooseReceiverFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initChildComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops a fragment from being attached again to a different activity than the one its
        // wrapper wraps; first attach passes because componentManager is null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initChildComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInf = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context.
        return layoutInf.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInf, this));
    }

    public final void initChildComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isHiltContext is taken from the same host context as the wrapper, only when the
            // wrapper is first built.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
