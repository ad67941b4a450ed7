/*
 * Extends ReceiverFillFragment with Hilt context wrapping and a single injection, kept in the
 * againSend-prefixed fields. Both onAttach overloads build the wrapper around super.getContext()
 * and then call inject. inject casts the component to BasePlaceOrderFragment_GeneratedInjector and
 * injects this object as a BasePlaceOrderFragment. The overrides are final, so subclasses cannot
 * change that flow.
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

public abstract class HiltPackageAgainSendFillFragment extends ReceiverFillFragment {

    public ViewComponentManager.FragmentContextWrapper againSendContextWrapper;
    public boolean againSendHiltContext;

    public final void initAgainSendContextWrapper() {
        if (againSendContextWrapper == null) {
            againSendContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here. When it is true, getContext keeps returning the cached wrapper after
            // detach; when false, it returns null.
            againSendHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !againSendHiltContext) {
            return null;
        }
        initAgainSendContextWrapper();
        return againSendContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initAgainSendContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone, so the inflater from super is left unchanged and only this copy carries
        // the Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again with a different activity.
        Preconditions.checkState(
                againSendContextWrapper == null || FragmentComponentManager.findActivity(againSendContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The check above compared the wrapper's activity by identity with the activity now
        // attaching; on the first attach there is no wrapper yet.
        initAgainSendContextWrapper();
        inject();
    }

    // Sets the fragment's dependencies once, from the fragment component.
    @Override
    public final void inject() {
        if (!againSendInjected) {
            // The guard flips before the injector call, so the two attach paths inject once; a
            // failing injector leaves it set.
            againSendInjected = true;
            ((BasePlaceOrderFragment_GeneratedInjector) generatedComponent()).injectBasePlaceOrderFragment((BasePlaceOrderFragment) this);
        }
    }

    public boolean againSendInjected = false;
}
