/*
 * Adds Hilt injection for UpdateReceiverAddressFragment on top of AddressFillFragment, with its
 * lifecycle hooks final. Whichever onAttach runs first builds the context wrapper, and injection
 * happens once. After that, getContext and the layout inflater return contexts tied to this
 * fragment.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltEditAddressBase extends AddressFillFragment {
    /**
     * Null until the first attach, or until a getContext call gets past the detached check.
     */
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the fix flag is set; the flag is false until the
        // wrapper exists, so a fragment that was never attached yields null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The cast requires this to be an UpdateReceiverAddressFragment; the flag set just
            // above stops repeat injection.
            this.injected = true;
            ((UpdateReceiverAddressFragment_GeneratedInjector) generatedComponent()).injectUpdateReceiverAddressFragment((UpdateReceiverAddressFragment) this);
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
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper exists whose activity differs from the one
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
