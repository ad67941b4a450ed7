/*
 * Ties a MyParcelListFragment subclass into Hilt's fragment component. Both onAttach overloads
 * build the context wrapper once via ensureComponentContext3, then call inject, which injects
 * MyParcelListFragment's members through the component's MyParcelListFragment injector only on the
 * first call. getContext and onGetLayoutInflater hand out wrapped contexts, and attaching again to
 * a different activity fails a state check.
 */
package com.velmebex.common.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects ParcelRecordFragmentTypeTwo.
public abstract class HiltParcelListFragment extends MyParcelListFragment {

    /**
     * Flipped before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;
    /**
     * Created on first attach and reused; after detach, getContext returns it only when the
     * getContext fix is disabled.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext3();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The subclass takes MyParcelListFragment's members (userCacheService) from the component.
            ((MyParcelListFragment_GeneratedInjector) generatedComponent()).injectMyParcelListFragment((MyParcelListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment, which lets them reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext3();
        inject();
    }

    public final void ensureComponentContext3() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Any earlier wrapper must belong to this same activity, since ensureComponentContext3
        // keeps the first wrapper and never rebuilds it for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext3();
        inject();
    }
}
