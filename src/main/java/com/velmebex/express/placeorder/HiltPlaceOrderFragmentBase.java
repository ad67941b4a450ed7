/*
 * Gives BaseModifyPlaceOrderFragment a Hilt context wrapper and one-time field injection, using
 * the component the parent supplies through generatedComponent. Each onAttach overload runs super,
 * creates the wrapper if it is missing, then calls inject. inject casts the component to the
 * CReceiverAlterFillFragment injector and injects this instance as that subclass.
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

public abstract class HiltPlaceOrderFragmentBase extends BaseModifyPlaceOrderFragment {
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Becomes true before injection, so either attach overload, or a later attach, skips a second
     * injection.
     */
    public boolean injected25 = false;

    @Override
    public final Context getContext() {
        // The result is null only when the host context is null and hasParentContext is false;
        // otherwise it is the lazily built wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            // Built on first need and reused afterwards; hasParentContext is read from
            // FragmentGetContextFix in the same step.
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected25) {
            injected25 = true;
            ((CReceiverAlterFillFragment_GeneratedInjector) generatedComponent()).injectCReceiverAlterFillFragment((CReceiverAlterFillFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a fragment-scoped wrapper so inflated views see this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists it must belong to this activity, which blocks reuse of a
        // fragment across different activities.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }
}
