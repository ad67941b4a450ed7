/*
 * Attaches a Hilt context wrapper to a ParcelTaskDetailFragment subclass and runs its one-time
 * inject step. On attach, ensureComponentManager wraps the base context and inject passes this
 * instance to the component's inject method, after which getContext and the inflater use the
 * wrapper. Both onAttach overloads call inject, and the injected flag keeps the call to once per
 * instance.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velmebex.enterpriseuser.record.ParcelTaskDetailFragment;

public abstract class ParcelTaskDetailFragmentBase extends ParcelTaskDetailFragment {
    /**
     * Context wrapper for this fragment; null before the first attach, then kept.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even after the base context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach there is no wrapper to hand out unless the context fix is disabled
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so if a cast throws, a later attach does
            // not try again.
            this.injected = true;
            // Nothing is injected (the component's method is empty); the casts check the component
            // and that this is a CParcelTaskDetailFragment.
            ((CParcelTaskDetailFragment_GeneratedInjector) generatedComponent()).injectCParcelTaskDetailFragment((CParcelTaskDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is used because this class's getContext calls back here.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Attaching a second time to an activity other than the one under the existing wrapper
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
