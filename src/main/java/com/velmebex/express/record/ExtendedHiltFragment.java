/*
 * Hilt base for ExtendedFragmentImpl: supplies context wrappers tied to the fragment and fills its
 * userCacheService on the first attach. Both onAttach overloads build the wrapper and then call
 * inject, which takes the service from the singleton component's provider. The injected flag keeps
 * later attaches from repeating this.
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

public abstract class ExtendedHiltFragment extends ExtendedBaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Set before the lookup, so a lookup that fails is not retried on a later attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a FragmentComponentImpl and this fragment an
            // ExtendedFragmentImpl, or the casts throw ClassCastException.
            ExtendedFragmentEntryPoint entryPoint = (ExtendedFragmentEntryPoint) generatedComponent();
            ((ExtendedFragmentImpl) this).userCacheService = (UserCacheService) ((FragmentComponentImpl) entryPoint).singletonComponent.userCacheServiceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, so the flag keeps its first value even if the
            // host context changes.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare the new host with the existing
        // wrapper's activity.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
