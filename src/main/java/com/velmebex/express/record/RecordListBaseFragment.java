/*
 * Gives a record list fragment context wrappers tied to its Hilt component and hands the fragment
 * to an injector when it first attaches. Both onAttach overloads create the cached wrapper and
 * then call inject. The first call sets the injected flag before passing the fragment to the
 * component's injector, so every later attach skips injection.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.enterpriseuser.record.RecordListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for RecordListFragment. It injects UserCacheService into the CRecordListIndexFragment it
 * must be, exactly once per instance.
 */
public abstract class RecordListBaseFragment extends RecordListFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Set before injecting, so an injector that throws is not called again on a later attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null and disableGetContext is false, so
        // null comes back instead of the old wrapper.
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
            // A subclass other than CRecordListIndexFragment throws ClassCastException on this cast.
            ((CRecordListIndexFragment_GeneratedInjector) generatedComponent()).injectCRecordListIndexFragment((CRecordListIndexFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a new wrapper on each call, separate from the cached
        // contextWrapper.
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
        // The activity check runs only in this overload, and only against a wrapper from an
        // earlier attach.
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
