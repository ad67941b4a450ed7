/*
 * Gives BChooseReceiverFragment Hilt injection on AddressListFragment, with its hooks left
 * overridable rather than final. The first attach wraps the base context and injects once, and
 * from then on getContext and the inflater hand out the wrapper.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.address.AddressListFragment;

public abstract class HiltChooseReceiverBase extends AddressListFragment {
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Runs at most once per instance, since nothing here clears the wrapper; the fix flag
        // comes from the same base context.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Detached with the flag false gives null; the flag stays false until the wrapper is first
        // built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public void inject() {
        // Setting the flag first keeps the injector from running again if onAttach is called a
        // second time through either overload.
        if (!this.injected) {
            this.injected = true;
            ((BChooseReceiverFragment_GeneratedInjector) generatedComponent()).injectBChooseReceiverFragment((BChooseReceiverFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a context wrapper that refers back to it.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // A reused instance attached to a second activity fails this check with
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
