/*
 * Hilt base that owns the fragment component for BluetoothPrinterListFragment, supplies Hilt-aware
 * contexts and a Hilt-aware view model factory, and sets userCacheService on first attach. The
 * component manager is built lazily under a lock. onAttach builds the context wrapper; inject then
 * fetches the component, casts it, and copies the service from its singleton provider into the
 * fragment. getContext hands out the cached wrapper, while inflaters get a new one per call.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class UserCacheBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
     * once it is set.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;
    /**
     * Guards only the creation of componentManager, not reads after it exists.
     */
    public final Object componentLock = new Object();

    @Override // component.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: if two threads race on the first call, only the one that enters
        // the lock first creates the manager, and the other reuses it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models known to the component come from
        // Hilt and all others fall back to that factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup: a second attach skips it, and so does any retry after a
            // failed lookup.
            this.injected = true;
            // Requires the component to be a FragmentComponentImpl and this fragment a
            // BluetoothPrinterListFragment; otherwise ClassCastException is thrown.
            UserCacheFragmentEntryPoint entryPoint = (UserCacheFragmentEntryPoint) generatedComponent();
            ((BluetoothPrinterListFragment) this).userCacheService = (UserCacheService) ((FragmentComponentImpl) entryPoint).singletonComponent.userCacheServiceProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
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
