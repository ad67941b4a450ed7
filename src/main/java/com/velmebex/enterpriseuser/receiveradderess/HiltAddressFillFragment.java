/*
 * Adds Hilt injection for AddReceiverFragment on top of AddressFillFragment and makes its
 * lifecycle hooks final. Attaching builds one context wrapper and injects once; getContext and the
 * layout inflater then expose that wrapper.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltAddressFillFragment extends AddressFillFragment {
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once from the base context; the fix flag is read from the same context at the
            // same moment and never re-read.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with the flag false this returns
        // null, and with it true the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked first so that a repeated onAttach, through either overload, does not run the
            // injector again.
            this.injected = true;
            ((AddReceiverFragment_GeneratedInjector) generatedComponent()).injectAddReceiverFragment((AddReceiverFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto a wrapper gives views inflated here a context that wraps this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Fails with IllegalStateException if the wrapper already points at a different activity
        // than the one attaching now.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
