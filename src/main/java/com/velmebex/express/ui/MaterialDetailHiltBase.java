/*
 * Adds Hilt injection to MaterialDetailFragment. A per-instance FragmentComponentManager is
 * created lazily, the host context is wrapped so dependency lookups reach the fragment component,
 * and default view-model creation goes through Hilt. Whichever onAttach overload runs first builds
 * the wrapped context and asks the component to inject MaterialDetailFragment's fields, once per
 * instance. The Activity overload also rejects attaching to a different activity.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.base.ui.BaseExtendFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MaterialDetailHiltBase extends BaseExtendFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * volatile because generatedComponent reads it outside the lock on its fast path.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking ensures only one manager exists even if two threads ask for the
        // component at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to the manager, which holds the actual fragment component.
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the platform context is null and Hilt's flag is off, matching a
        // detached fragment.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the fragment's default factory for view models Hilt does not know about.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            // The flag flips before injection, so the later overload never injects twice; if
            // injection throws, the flag is already set and no retry happens.
            injected = true;
            ((MaterialDetailFragment_GeneratedInjector) generatedComponent()).injectMaterialDetailFragment((MaterialDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layout inflation uses a cloned inflater whose context is wrapped, so inflated views
        // resolve dependencies through this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built from the first context seen; both fields stay fixed for the instance after
            // that.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A mismatch between the stored wrapper's activity and the new one means the fragment
        // outlived its first host.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message on a mismatch, before any context is
        // built or injection is attempted.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((MaterialDetailFragment_GeneratedInjector) generatedComponent()).injectMaterialDetailFragment((MaterialDetailFragment) this);
        }
    }
}
