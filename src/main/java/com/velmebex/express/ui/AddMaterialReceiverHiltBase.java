/*
 * Gives a fragment Hilt support: it lazily creates one FragmentComponentManager per instance,
 * wraps the host context so views and callers can reach the fragment component, and routes default
 * view-model creation through Hilt's factory. Both onAttach overloads build the wrapped context
 * and run a one-time injection step guarded by the injected flag. The Activity overload first
 * checks that the fragment is not being attached to a different activity. The injection step only
 * casts the component to its entry point and the instance to AddMaterialReceiverFragment, since no
 * fields are set.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.velmebex.core.fragment.BaseFragment;

public abstract class AddMaterialReceiverHiltBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapped host context, built once on first need and reused afterwards; null until getContext
     * or onAttach calls ensureComponentContext.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Taken from Hilt's flag when the wrapper is built; while the platform context is null,
     * getContext still returns the wrapper only if this is true.
     */
    public boolean isHiltContext;
    /**
     * volatile so the unlocked first null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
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
        // Before attach, super.getContext() is null, so this keeps the plain Fragment contract of
        // returning null unless the Hilt flag asks otherwise.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's own default factory, so Hilt-registered view models
        // come from the component and the rest fall back to the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Both values are read from the context present at the first call; later attaches
            // reuse them, which is why onAttach(Activity) checks that the activity matches.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before the component is touched, so whichever overload runs second skips
        // this block.
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException if the component or this instance has the wrong
            // type; apart from that, nothing is assigned.
            AddMaterialReceiverFragmentEntryPoint addMaterialReceiverFragmentEntryPoint = (AddMaterialReceiverFragmentEntryPoint) generatedComponent();
            AddMaterialReceiverFragment addMaterialReceiverFragment = (AddMaterialReceiverFragment) this;
            // no members to inject
            addMaterialReceiverFragmentEntryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context so views inflated by this
        // fragment can reach the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Fails only when a wrapper already exists and belongs to another activity; a first attach
        // has no wrapper and always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // checkState throws IllegalStateException with this message when sameActivity is false.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            AddMaterialReceiverFragmentEntryPoint addMaterialReceiverFragmentEntryPoint = (AddMaterialReceiverFragmentEntryPoint) generatedComponent();
            AddMaterialReceiverFragment addMaterialReceiverFragment = (AddMaterialReceiverFragment) this;
            // no members to inject
            addMaterialReceiverFragmentEntryPoint.getClass();
        }
    }
}
