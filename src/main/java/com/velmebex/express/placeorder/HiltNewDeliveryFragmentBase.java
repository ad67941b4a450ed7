/*
 * Connects NewDeliveryFragment to Hilt. It lazily creates one FragmentComponentManager, wraps the
 * host context for getContext and inflation, and injects fields the first time the fragment is
 * attached. Both onAttach overloads run super, then ensureHiltContext, then inject, and the
 * injected flag limits injection to once. getContext and inject are not final, so subclasses may
 * replace them. View models are built through Hilt's fragment factory.
 */
package com.velmebex.express.placeorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltNewDeliveryFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that threads reading it outside the lock see a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Shared by both onAttach paths so the injector runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is entered only while no manager exists, and the inner
        // test stops a second one from being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureHiltContext() {
        if (hiltContext == null) {
            // Wraps the host context once; a later call leaves both this wrapper and
            // hasParentContext unchanged.
            hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a host context and with the fix flag off, the result is null rather than a
        // wrapper around nothing.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((NewDeliveryFragment_GeneratedInjector) generatedComponent()).injectNewDeliveryFragment((NewDeliveryFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component instead of the host's
        // plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must target the same activity as the existing wrapper; otherwise
        // checkState throws the given message.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }

    /**
     * The returned factory is whatever DefaultViewModelFactories.getFragmentFactory makes from the default
     * one.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
