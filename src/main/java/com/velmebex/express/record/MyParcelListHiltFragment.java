/*
 * Hilt base that gives an order-list fragment context wrappers tied to it, and sets its
 * userCacheService once from the singleton component on first attach. Each onAttach overload
 * builds the wrapper and then calls inject. Unlike the other bases here, getContext, inject, the
 * inflater hook and both onAttach overloads are not final, so a subclass can replace them.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.common.record.MyParcelListFragment;
import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;

public abstract class MyParcelListHiltFragment extends MyParcelListFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null once the host context is gone, unless the Hilt flag turned the fix off; in
        // that case the wrapper from attach is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // Checked and set before the lookup, so two attaches inject only once and a failed lookup
        // is not tried again.
        if (!this.injected) {
            this.injected = true;
            MyParcelListFragmentEntryPoint entryPoint = (MyParcelListFragmentEntryPoint) generatedComponent();
            ((OrderListNavFragment) this).userCacheService = (UserCacheService) ((FragmentComponentImpl) entryPoint).singletonComponent.userCacheServiceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Final, so any overriding methods still rely on this single way of building the wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException only when a wrapper already exists and its activity is not
        // the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
