/*
 * Adds a third level of Hilt context wrapping and one-time injection over CReceiverFillFragment,
 * with its own suffixed wrapper and flag fields. Each onAttach overload calls super, creates the
 * wrapper if it is missing, then calls inject. inject casts the inherited component to the
 * BasePlaceOrderFragment injector and injects this instance as a BasePlaceOrderFragment.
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

public abstract class HiltSubBasePlaceOrderFragment extends CReceiverFillFragment {
    public ViewComponentManager.FragmentContextWrapper hiltContext3;
    public boolean hasParentContext3;
    /**
     * Set before the injector runs, so a repeated or second-overload attach does not inject again.
     */
    public boolean injected28 = false;

    @Override
    public final Context getContext() {
        // Returns null only for a missing host context with hasParentContext3 false; otherwise
        // returns the lazily made wrapper.
        if (super.getContext() == null && !this.hasParentContext3) {
            return null;
        }
        ensureHiltContext3();
        return hiltContext3;
    }

    public final void ensureHiltContext3() {
        if (this.hiltContext3 == null) {
            // Built only on the first call; hasParentContext3 is taken from FragmentGetContextFix
            // at the same time.
            hiltContext3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected28) {
            injected28 = true;
            ((BasePlaceOrderFragment_GeneratedInjector) generatedComponent()).injectBasePlaceOrderFragment((BasePlaceOrderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext3();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a fragment-scoped wrapper so that inflated views resolve
        // against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must be to the activity the existing wrapper already belongs to; any
        // other activity makes checkState throw.
        Preconditions.checkState(hiltContext3 == null || FragmentComponentManager.findActivity(hiltContext3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext3();
        inject();
    }
}
