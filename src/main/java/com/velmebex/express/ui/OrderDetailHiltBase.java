/*
 * Adds Hilt support to a BaseFragment subclass. It lazily creates one FragmentComponentManager,
 * wraps the host context so lookups reach the fragment component, and sends default view-model
 * creation through Hilt. Both onAttach overloads build the wrapper and run a one-time step that
 * casts the component to OriginatingEntryPoint and this instance to MaterialHomeFragment, without
 * setting any fields. The Activity overload first checks that the fragment is not being attached
 * to a different activity.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.velmebex.core.fragment.BaseFragment;

public abstract class OrderDetailHiltBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * volatile so the first, unlocked read in generatedComponent is safe across threads.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: only the thread that still sees null inside the lock creates the
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this mirrors Fragment's null result unless Hilt's flag keeps the wrapper
        // visible.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the fragment's own default factory for view models Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created once from the first available context; later calls leave both fields as they
            // are.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before the casts, so the other overload skips this block.
        if (!injected) {
            injected = true;
            OriginatingEntryPoint originatingEntryPoint = (OriginatingEntryPoint) generatedComponent();
            // This cast requires the runtime instance to be a MaterialHomeFragment; otherwise
            // ClassCastException is thrown during attach.
            MaterialHomeFragment materialHomeFragment = (MaterialHomeFragment) this;
            // no members to inject
            originatingEntryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a wrapped context tied to the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Fails only if a wrapper already exists for another activity; a first attach always
        // passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message when sameActivity is false.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            OriginatingEntryPoint originatingEntryPoint = (OriginatingEntryPoint) generatedComponent();
            // Same one-time check as the Context overload; whichever runs first performs it.
            MaterialHomeFragment materialHomeFragment = (MaterialHomeFragment) this;
            // no members to inject
            originatingEntryPoint.getClass();
        }
    }
}
