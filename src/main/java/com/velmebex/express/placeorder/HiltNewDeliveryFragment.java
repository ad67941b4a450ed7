/*
 * Extends NewDeliveryFragment with Hilt context wrapping and one-time injection, stored in the
 * delivery-prefixed fields. Its overrides are final, so subclasses keep this order: attach builds
 * the wrapper around super.getContext(), then inject passes this instance to
 * BUserDeliveryFragment_GeneratedInjector. That step requires the runtime object to be a
 * BUserDeliveryFragment.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNewDeliveryFragment extends NewDeliveryFragment {

    public ViewComponentManager.FragmentContextWrapper deliveryContextWrapper;
    public boolean deliveryHiltContext;

    public final void initDeliveryContextWrapper() {
        if (deliveryContextWrapper == null) {
            deliveryContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured once, with the wrapper. After detach it decides whether
            // getContext returns null or the cached wrapper.
            deliveryHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !deliveryHiltContext) {
            return null;
        }
        initDeliveryContextWrapper();
        return deliveryContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initDeliveryContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets its own context wrapper built from the inflater, so inflated views see
        // the fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again with a different activity.
        Preconditions.checkState(
                deliveryContextWrapper == null || FragmentComponentManager.findActivity(deliveryContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Reached only when no wrapper existed yet or the wrapper's activity is the one now
        // attaching.
        initDeliveryContextWrapper();
        inject();
    }

    // Sets the fragment's dependencies once, from the fragment component.
    @Override
    public final void inject() {
        if (!deliveryInjected) {
            // Set before injecting, so the second onAttach overload does not inject again, and
            // neither does a call after a failing injector.
            deliveryInjected = true;
            ((BUserDeliveryFragment_GeneratedInjector) generatedComponent()).injectBUserDeliveryFragment((BUserDeliveryFragment) this);
        }
    }

    public boolean deliveryInjected = false;

 
}
