/*
 * The same Hilt wiring as the form variant, aimed at ReceiverAddressEmbedFragment through
 * ListAddressFragmentEntryPoint. The context wrapper is created lazily once and shared by
 * getContext, by both onAttach overloads and by injection. Each onAttach overload builds the
 * wrapper and then injects, and the injected flag lets only the first of those calls assign
 * userCacheService. onGetLayoutInflater wraps a cloned inflater so that inflated views reach the
 * same fragment component.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentInjectorImpl;

public abstract class BaseHiltAddressListFragment extends AddressSupplierFragment {
    /**
     * Created by the first initHiltManager call and kept; nothing here clears it.
     */
    public ViewComponentManager.FragmentContextWrapper hiltManager;
    /**
     * Copy of the FragmentGetContextFix check; when true, getContext still returns the wrapper
     * once the base context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // No base context and contextReady false yields null, and no wrapper is built on this
        // path.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initHiltManager();
        return this.hiltManager;
    }

    @Override
    public final void inject() {
        // A second call, for example from the other onAttach overload, skips injection.
        if (!this.injected) {
            this.injected = true;
            // Precondition: the component must also be a FragmentInjectorImpl and this a
            // ReceiverAddressEmbedFragment, otherwise ClassCastException; userCacheService is read
            // from the app component's provider.
            ListAddressFragmentEntryPoint injector = (ListAddressFragmentEntryPoint) this.generatedComponent();
            ReceiverAddressEmbedFragment fragmentInjector = (ReceiverAddressEmbedFragment) this;
            FragmentInjectorImpl fragmentInjectorImpl = (FragmentInjectorImpl) injector;
            fragmentInjector.userCacheService = (UserCacheService) fragmentInjectorImpl.appComponent.userCacheServiceProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initHiltManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a Hilt context wrapper tied to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initHiltManager() {
        if (this.hiltManager == null) {
            Context parentContext = super.getContext();
            this.hiltManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            // Taken from the base context seen on the first initialization only.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before the wrapper is created, so the very first attach always passes the
        // activity check.
        ViewComponentManager.FragmentContextWrapper hiltManager = this.hiltManager;
        // On a repeat attach, FragmentComponentManager.findActivity(hiltManager) must equal the new activity, or the check fails
        // with this message.
        dagger.hilt.internal.Preconditions.checkState(hiltManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapper creation precedes inject here as well.
        this.initHiltManager();
        this.inject();
    }
}
