/*
 * Hilt layer for MaterialRecordListFragment that wraps the host context and performs one-time
 * field injection from the attach callbacks. Unlike the other bases in this package, it extends
 * the fragment it serves and keeps no component manager or lock, so component lookups go through
 * the inherited generatedComponent. Both onAttach overloads call ensureComponentContext and then
 * inject. The Activity overload first rejects attaching to a different activity.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;

/**
 * Sits above MaterialRecordListFragment. inject() sets parcelQueryApi, and materialActionApi from
 * the component, once, whichever onAttach overload arrives first.
 */
public abstract class MaterialRecordListHiltBase extends MaterialRecordListFragment {
    public android.content.ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * Guards inject so the two attach callbacks, or any other caller, inject at most once.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built from the first context seen and then kept for the life of the instance.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment reports null unless Hilt's flag says to keep returning the wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // com.velmebex.express.ui.MaterialRecordListFragment
    public final void inject() {
        // The flag is set first, so an exception later in this block does not lead to a second
        // attempt.
        if (!injected) {
            injected = true;
            ParcelQueryFragmentEntryPoint parcelQueryFragmentEntryPoint = (ParcelQueryFragmentEntryPoint) generatedComponent();
            // Requires the runtime instance to be a MaterialRecordEmptyFragment; any other
            // subclass throws ClassCastException before any field is set.
            MaterialRecordListFragment materialRecordListFragment = (MaterialRecordEmptyFragment) this;
            // parcelQueryApi is assigned directly with a new ParcelQueryApiImpl before the
            // component injector runs on the same instance.
            materialRecordListFragment.parcelQueryApi = new ParcelQueryApiImpl();
            ((MaterialRecordListFragment_GeneratedInjector) generatedComponent()).injectMaterialRecordListFragment(materialRecordListFragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so inflated views resolve through this
        // fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Passes when no wrapper exists yet, or when the existing wrapper's activity is the one
        // now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message when the activities differ.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
