/*
 * Adds attach wiring for AddressUpdateFragment on top of AddressSupplierFragment, with its own
 * context wrapper and injected flag beside any the parent keeps. Injection goes through the
 * component returned by the inherited generatedComponent(), cast to the AddressUpdateFragment
 * injector. getContext, inject, both onAttach overloads and onGetLayoutInflater are final here.
 * Each of them runs the parent's version before this class builds or reuses its wrapper.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class AddressSupplierHiltFragmentBase extends AddressSupplierFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final Context getContext() {
        // With no host context and isHiltContext false, null is returned so no wrapper is built
        // over a missing context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initChildComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // The flag keeps injection to one run even when both onAttach overloads reach this method.
        if (!injected) {
            injected = true;
            ((AddressUpdateFragment_GeneratedInjector) generatedComponent()).injectAddressUpdateFragment((AddressUpdateFragment) this);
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
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // points at; a null componentManager on first attach passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initChildComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInf = super.onGetLayoutInflater(savedInstanceState);
        return layoutInf.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInf, this));
    }

    public final void initChildComponentManager() {
        if (componentManager == null) {
            // The wrapper is made once from the host context and kept; isHiltContext is read from
            // the same context at that moment.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
