/*
 * Supplies Hilt injection for AddressFillFragment on a BaseFragment and also owns the fragment's
 * component. The component manager is built lazily under a lock, the context wrapper is built on
 * first attach, and injection runs once. After that, getContext, the layout inflater and the
 * default ViewModel factory all route through Hilt.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.velmebex.core.fragment.BaseFragment;

public abstract class HiltAddressFillBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public android.content.ContextWrapper componentManager;
    /**
     * Guards the one-time creation of generatedComponentManager.
     */
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Created lazily once per instance. The flag is fixed from the same base context.
     * Private, as in each Hilt base: a subclass's own one reaches this through super.getContext().
     */
    private void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the field is set, and the
        // inner test stops two threads that both saw null from each building a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless the fix flag, read when the wrapper was first built,
        // is true; before any attach the flag is false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory with Hilt's, so ViewModels requested through this
        // fragment can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the two onAttach overloads cannot inject twice.
            this.injected = true;
            ((AddressFillFragment_GeneratedInjector) generatedComponent()).injectAddressFillFragment((AddressFillFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one attaching, which is the case for a retained instance.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
