/*
 * Adds Hilt context wrapping and one-time field injection on top of BasePlaceOrderFragment, using
 * the component that generatedComponent returns from the parent. Each onAttach overload calls
 * super, makes sure the wrapper exists, then calls inject. inject casts the component to the
 * CReceiverFillFragment injector and injects this instance as that subclass.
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

public abstract class HiltBasePlaceOrderFragment2 extends BasePlaceOrderFragment {
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Set to true before the injector runs, so a second attach or the other onAttach overload
     * skips injection.
     */
    public boolean injected26 = false;

    @Override
    public Context getContext() {
        // Returns null only when the host context is null and the fix flag was not set; otherwise
        // the wrapper is created on first use.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            // Created once from the host context; hasParentContext is read in the same step so
            // getContext can decide later.
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected26) {
            injected26 = true;
            ((CReceiverFillFragment_GeneratedInjector) generatedComponent()).injectCReceiverFillFragment((CReceiverFillFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects re-attaching to a different activity than the one the current wrapper was built
        // from.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }
}
