/*
 * Gives BasePrintOrderFragment subclasses a Hilt attach path. The first onAttach wraps the host
 * context, and inject hands the fragment, cast to CPrintOrderFragment, to the component's
 * CPrintOrderFragment_GeneratedInjector once. getContext and onGetLayoutInflater return wrapped
 * contexts so lookups go through the fragment component.
 */
package com.velmebex.express.order.print;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.split.ThViewVisibilitySwitch;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPrintOrderFragment extends BasePrintOrderFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager10;
    /**
     * Captured together with the wrapper; true keeps getContext returning the wrapper after
     * detachment.
     */
    public boolean contextFixDisabled3;
    public boolean injected18 = false;

    public final void ensureComponentManager5() {
        if (this.componentManager10 == null) {
            this.componentManager10 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the fix flag is off.
        if (super.getContext() != null || this.contextFixDisabled3) {
            ensureComponentManager5();
            return this.componentManager10;
        }
        return null;
    }

    @Override
    public final void inject() {
        if (!this.injected18) {
            // Set before injecting, so a second onAttach call never injects again.
            this.injected18 = true;
            ((CPrintOrderFragment_GeneratedInjector) generatedComponent()).injectCPrintOrderFragment((CPrintOrderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager5();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(
                this.componentManager10 == null || FragmentComponentManager.findActivity(this.componentManager10) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager5();
        inject();
    }
}
