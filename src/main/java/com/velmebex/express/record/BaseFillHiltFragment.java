/*
 * Gives a fill fragment Hilt-aware contexts and runs its member injection once, when it attaches.
 * Each onAttach overload first builds the cached context wrapper and then calls inject, which
 * casts the component to an injector type and hands it this fragment. Afterwards getContext
 * returns that cached wrapper, while each inflater request gets its own new wrapper.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.enterpriseuser.fill.AbstractFillFragment;
import com.velmebex.enterpriseuser.fill.BaseFillFragment;
import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import com.velmebex.split.ThViewVisibilitySwitch;

/**
 * Hilt base for AbstractFillFragment. It injects into the UpdateParcelFragment it must be, as a
 * BaseFillFragment: userCacheService and a fresh ThViewVisibilitySwitch.
 */
public abstract class BaseFillHiltFragment extends AbstractFillFragment {
    /**
     * Built once, on first need, around the fragment's host context; nothing in this class resets
     * it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach super.getContext() is null. With the fix flag on, disableGetContext is
        // false and null is returned; with it off, the wrapper built at attach is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject. The flag ensures one ThViewVisibilitySwitch per fragment
        // instead of a replacement on the second call.
        if (!this.injected) {
            this.injected = true;
            ((UpdateParcelFragment_GeneratedInjector) generatedComponent()).injectUpdateParcelFragment((UpdateParcelFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater's own context, not the cached one, so views inflated
        // here can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reads the wrapper before ensureContextWrapper runs. On the first attach it is null and
        // the check passes; a later attach to another activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
