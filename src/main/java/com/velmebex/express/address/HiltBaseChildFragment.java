/*
 * Adds attach wiring for AddressPickerFragment on top of AddressListFragment, keeping its own
 * context wrapper, injected flag and isHiltContext flag. On attach it builds the wrapper once from
 * the host context and then runs inject. Here inject only checks, through casts, that the
 * component and the fragment have the expected types. getContext and the cloned layout inflater
 * both hand out the wrapped context rather than the raw host context.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseChildFragment extends AddressListFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final Context getContext() {
        // Null comes back only when the host context is gone and the fix flag was not recorded as
        // disabled.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initChildComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // Setting the flag first means a second onAttach call skips the casts.
        if (!injected) {
            injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            AddressPickerFragmentEntryPoint entryPoint = (AddressPickerFragmentEntryPoint) generatedComponent();
            // A ClassCastException here means this fragment is not an AddressPickerFragment.
            AddressPickerFragment fragment = (AddressPickerFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initChildComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against a retained fragment being attached to a new activity: the activity behind
        // the existing wrapper must be the same object as the one passed in.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initChildComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInf = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see the Hilt wrapper as their context.
        return layoutInf.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInf, this));
    }

    public final void initChildComponentManager() {
        if (componentManager == null) {
            // The flag comes from the same host context used for the wrapper and is read only when
            // the wrapper is first made.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
