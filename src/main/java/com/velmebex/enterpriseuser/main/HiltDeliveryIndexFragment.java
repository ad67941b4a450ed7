/*
 * Attaches Hilt wiring to DeliveryIndexFragment, wrapping the host context for this fragment's
 * component and filling dependencies once on attach. Instead of calling an injector method, inject
 * sets fields on this instance viewed as MainPageClasses. It sets the user cache service from the
 * app component's provider, a fresh visibility switch and a UcsSignHelper built with 16. The casts
 * require the component to be a FragmentInjectorImpl and the instance to be a MainPageClasses.
 */
package com.velmebex.enterpriseuser.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.main.DeliveryIndexFragment;
import com.velmebex.express.user.api.UserCacheService;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velmebex.split.ThViewVisibilitySwitch;
import app.di.FragmentInjectorImpl;
import app.network.UcsSignHelper;

public abstract class HiltDeliveryIndexFragment extends DeliveryIndexFragment {
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set on the first inject so that the second onAttach overload does not replace the fields
     * with new objects.
     */
    public boolean injected4 = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, because the fix flag stays false until the wrapper
        // is made.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected4) {
            this.injected4 = true;
            MainFragmentInjector mainFragmentInjector = (MainFragmentInjector) generatedComponent();
            MainPageClasses mainPageClasses = (MainPageClasses) this;
            FragmentInjectorImpl fragmentInjectorImpl = (FragmentInjectorImpl) mainFragmentInjector;
            // The provider decides whether repeated gets share one service; only the switch and
            // the helper are known to be new for each fragment.
            mainPageClasses.userCacheService = (UserCacheService) fragmentInjectorImpl.appComponent.userCacheServiceProvider.get();
            mainPageClasses.visibilitySwitch = new ThViewVisibilitySwitch();
            mainPageClasses.dialogHelper = new UcsSignHelper(16);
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must point at this same activity, or checkState
        // throws.
        android.content.ContextWrapper l_2Var = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(l_2Var == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
