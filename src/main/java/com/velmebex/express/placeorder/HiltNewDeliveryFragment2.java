/*
 * Layers Hilt context wrapping and one-time injection over NewDeliveryFragment, using its own
 * suffixed fields for the wrapper and the flags. refreshData only triggers requestAddressGps. Each
 * onAttach overload calls super, builds the wrapper, then calls inject. inject casts the inherited
 * component to the CUserDeliveryFragment injector and injects this instance as that subclass.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.express.user.api.UserCacheService;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.velmebex.split.ThViewVisibilitySwitch;

public abstract class HiltNewDeliveryFragment2 extends NewDeliveryFragment {
    public ViewComponentManager.FragmentContextWrapper hiltContext2;
    public boolean hasParentContext2;
    public boolean injected27 = false;

    /**
     * A refresh here does nothing except ask for the GPS address again through requestAddressGps.
     */
    @Override
    public void refreshData() {
        requestAddressGps();
    }

    @Override
    public final Context getContext() {
        // Null is returned only if the host context is null and hasParentContext2 is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext2) {
            return null;
        }
        ensureHiltContext2();
        return hiltContext2;
    }

    public final void ensureHiltContext2() {
        if (this.hiltContext2 == null) {
            // Made once and then reused; hasParentContext2 is captured at the same moment from
            // FragmentGetContextFix.
            hiltContext2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag flips before injecting, so the injector runs at most once per instance even
        // though both attach paths call this.
        if (!injected27) {
            injected27 = true;
            ((CUserDeliveryFragment_GeneratedInjector) generatedComponent()).injectCUserDeliveryFragment((CUserDeliveryFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent's inflater with a fragment-scoped wrapper so that inflated views
        // resolve against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists it must belong to the activity being attached; a different
        // activity makes checkState throw.
        Preconditions.checkState(hiltContext2 == null || FragmentComponentManager.findActivity(hiltContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext2();
        inject();
    }
}
