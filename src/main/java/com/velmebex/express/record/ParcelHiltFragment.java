/*
 * Hilt base for SentParcelPageFragment, layered on OrderListNavFragment. It overrides the context,
 * inflater, inject and attach hooks and keeps its own wrapper and flags. On attach it builds its
 * wrapper and then calls inject, which takes userCacheService from the singleton component once.
 * getContext returns that wrapper, while each inflater gets a new one.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;

public abstract class ParcelHiltFragment extends OrderListNavFragment {
    /**
     * The 2 suffix makes these fields distinct from any contextWrapper, disableGetContext or
     * injected declared higher up; the methods here read only these.
     */
    public ContextWrapper contextWrapper2;
    public boolean disableGetContext2;
    public boolean injected2 = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null after detach while the fix is on; when the flag disables the fix, the wrapper from
        // attach is still returned.
        if (super.getContext() == null && !this.disableGetContext2) {
            return null;
        }
        ensureContextWrapper2();
        return this.contextWrapper2;
    }

    @Override
    public final void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ParcelFragmentEntryPoint entryPoint = (ParcelFragmentEntryPoint) generatedComponent();
            ((SentParcelPageFragment) this).userCacheService = (UserCacheService) ((FragmentComponentImpl) entryPoint).singletonComponent.userCacheServiceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper2() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper2;
        // A second attach to a different activity throws IllegalStateException; reattaching to the
        // same activity passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper2();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper2();
        inject();
    }
}
