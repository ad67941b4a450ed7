/*
 * Connects ServiceAndChargeFragment to Hilt. One FragmentComponentManager is created lazily under
 * a lock, the host context is wrapped for getContext and inflation, and fields are injected the
 * first time the fragment is attached. Both onAttach overloads call super, then ensureHiltContext,
 * then inject, and the injected flag stops repeat injection. View models are created through
 * Hilt's fragment factory.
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

public abstract class HiltServiceAndChargeFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lock publishes a completely constructed manager to any
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Checked and set by inject, so both attach overloads together inject only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first test avoids locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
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
        // Null is returned only when there is no host context and hasParentContext is false.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            // Made once; later calls keep this wrapper even if the host context changes, and the
            // assertion in onAttach guards that case.
            this.hiltContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((ServiceAndChargeFragment_GeneratedInjector) generatedComponent()).injectServiceAndChargeFragment((ServiceAndChargeFragment) this);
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
        // The clone uses a fragment-scoped wrapper so that inflated views resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checks that any existing wrapper belongs to the activity now attaching; a different
        // activity makes checkState throw.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }

    /**
     * The default factory is handed to DefaultViewModelFactories.getFragmentFactory, and its result is used.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
