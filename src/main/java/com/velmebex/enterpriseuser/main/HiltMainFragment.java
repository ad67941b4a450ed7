/*
 * Attaches Hilt wiring to IDBarcodeFragment, wrapping the host context for this fragment's
 * component on attach and injecting once. inject views this instance as OtpCodeFragment and sets
 * only its user cache service. That service comes from the app component's provider after the
 * component is cast to FragmentInjectorImpl. Either cast throws ClassCastException if the runtime
 * types differ.
 */
package com.velmebex.enterpriseuser.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.express.main.IDBarcodeFragment;
import com.velmebex.express.user.api.UserCacheService;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di.FragmentInjectorImpl;

public abstract class HiltMainFragment extends IDBarcodeFragment {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * One flag shared by both onAttach overloads, so injection runs only on the first of them.
     */
    public boolean injected6 = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach; once the wrapper exists, each call returns that same
        // instance.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected6) {
            this.injected6 = true;
            MainInjector mainInjector = (MainInjector) generatedComponent();
            OtpCodeFragment otpCodeFragment = (OtpCodeFragment) this;
            otpCodeFragment.userCacheService = (UserCacheService) ((FragmentInjectorImpl) mainInjector).appComponent.userCacheServiceProvider.get();
            new FcpForeignApiImpl();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The order matters: the base context comes from super.onAttach, then the wrapper is
        // built, then injection runs.
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper l_2Var = this.componentContext;
        // Reusing a wrapper that belongs to a different activity throws IllegalStateException
        // through checkState.
        dagger.hilt.internal.Preconditions.checkState(l_2Var == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
