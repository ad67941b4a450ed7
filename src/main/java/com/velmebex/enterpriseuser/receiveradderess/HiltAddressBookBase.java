/*
 * Gives BAddressBookFragment Hilt injection on top of AddressListFragment. On attach it wraps the
 * base context once and then injects the fragment a single time. After that, getContext and the
 * layout inflater hand out that wrapper instead of the raw host context.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.address.AddressListFragment;

public abstract class HiltAddressBookBase extends AddressListFragment {
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Set before the injector call, so a second onAttach, from either overload, skips injection.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached if the fix flag is false; the flag starts false, so a
        // fragment that was never attached always gets null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BAddressBookFragment_GeneratedInjector) generatedComponent()).injectBAddressBookFragment((BAddressBookFragment) this);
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
        // The inflater is cloned onto a wrapper around itself, so views inflated for this fragment
        // get a context that wraps it.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, its activity must be the one now attaching; attaching the
        // same instance to another activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
