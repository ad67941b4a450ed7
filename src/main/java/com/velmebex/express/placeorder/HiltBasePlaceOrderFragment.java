/*
 * Extends BasePlaceOrderFragment with its own Hilt context wrapper, flag and injection guard, held
 * in the fill-prefixed fields. On attach it builds the wrapper around super.getContext() and then
 * runs inject. inject reaches BasePlaceOrderFragment_GeneratedInjector through generatedComponent
 * at most once per instance.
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

public abstract class HiltBasePlaceOrderFragment extends BasePlaceOrderFragment {

    public ViewComponentManager.FragmentContextWrapper fillContextWrapper;

    public boolean fillHiltContext;

    public final void initFillContextWrapper() {
        if (fillContextWrapper == null) {
            // Wraps whatever context super.getContext() returns; the flag below is read at that
            // moment and then kept.
            fillContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fillHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null, unless fillHiltContext was set true when the
        // wrapper was made.
        if (super.getContext() == null && !fillHiltContext) {
            return null;
        }
        initFillContextWrapper();
        return fillContextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initFillContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again with a different activity.
        Preconditions.checkState(
                fillContextWrapper == null || FragmentComponentManager.findActivity(fillContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Reached only if the check passed. On the first attach fillContextWrapper is still null,
        // and later attaches must resolve to the same activity.
        initFillContextWrapper();
        inject();
    }

    // Sets the fragment's dependencies once, from the fragment component.
    @Override
    public void inject() {
        if (!fillInjected) {
            // Because inject is overridden, this guard also covers any call to inject that happens
            // inside super.onAttach.
            fillInjected = true;
            ((BasePlaceOrderFragment_GeneratedInjector) generatedComponent()).injectBasePlaceOrderFragment((BasePlaceOrderFragment) this);
        }
    }

    public boolean fillInjected = false;


}
