/*
 * Attaches a BaseExtendFragment to Hilt. It lazily creates one FragmentComponentManager, wraps the
 * host context for getContext and layout inflation, and injects PrintOrderServiceFragment fields
 * on first attach. Both onAttach overloads run super, then ensureHiltContext, then inject, and the
 * injected flag keeps injection to once. View models come from Hilt's fragment factory.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.base.ui.BaseExtendFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPrintOrderServiceFragment extends BaseExtendFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first test in generatedComponent sees only a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Shared by both onAttach overloads so injection runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: take the lock only while there is no manager, and test again
        // inside it so only one is made.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the fix flag is off, returns null instead of building
        // a wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Created once from the first host context; hasParentContext records the
            // FragmentGetContextFix setting at that moment.
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((PrintOrderServiceFragment_GeneratedInjector) generatedComponent()).injectPrintOrderServiceFragment((PrintOrderServiceFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment rather than the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again is allowed only to the activity the existing wrapper was built for;
        // otherwise checkState throws.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }

    /**
     * View models are built with the factory DefaultViewModelFactories.getFragmentFactory returns for the
     * default one.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
