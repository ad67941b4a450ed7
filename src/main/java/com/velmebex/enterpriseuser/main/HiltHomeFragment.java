/*
 * Attaches Hilt wiring to HomeFragment: on attach the host context is wrapped for this fragment's
 * component and dependencies are set once. inject fills five fields on this instance viewed as
 * MainHomeFragment. These are a new parcel query API, the user cache service from the app
 * component's provider, a new visibility switch, a scheme service built by the app component, and
 * a UcsSignHelper built with 16. The component must be a FragmentInjectorImpl and the instance a
 * MainHomeFragment, or a cast throws.
 */
package com.velmebex.enterpriseuser.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.common.HomeFragment;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.user.api.UserCacheService;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velmebex.split.ThViewVisibilitySwitch;
import app.di.FragmentInjectorImpl;
import app.network.UcsSignHelper;

public abstract class HiltHomeFragment extends HomeFragment {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Prevents a second inject from the other onAttach overload creating a second set of fresh
     * objects.
     */
    public boolean injected5 = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the flag is still false, so a missing base context yields null rather than
        // a wrapper built around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected5) {
            this.injected5 = true;
            MainScreenInjector mainScreenInjector = (MainScreenInjector) generatedComponent();
            MainHomeFragment mainHomeFragment = (MainHomeFragment) this;
            FragmentInjectorImpl fragmentInjectorImpl = (FragmentInjectorImpl) mainScreenInjector;
            mainHomeFragment.parcelQueryApi = new ParcelQueryApiImpl();
            mainHomeFragment.userCacheService = (UserCacheService) fragmentInjectorImpl.appComponent.userCacheServiceProvider.get();
            mainHomeFragment.visibilitySwitch = new ThViewVisibilitySwitch();
            // createSchemeService is called once per inject, so each fragment instance keeps
            // whatever that single call returned.
            mainHomeFragment.schemeService = fragmentInjectorImpl.appComponent.createSchemeService();
            mainHomeFragment.dialogHelper = new UcsSignHelper(16);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment's component, not the bare
        // inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper l_2Var = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(l_2Var == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
