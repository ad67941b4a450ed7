/*
 * Hilt base for BatchDetailFragment: it builds the fragment's component lazily and injects the
 * fragment once on attach. Both onAttach overloads wrap the host context via
 * ensureComponentManager and then call inject, which passes the fragment to the generated
 * injector. getContext and onGetLayoutInflater hand out context wrappers tied to this fragment,
 * and ViewModels come from Hilt's fragment factory layered over the default one.
 */
package com.velmebex.express.order.batch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.split.ThViewVisibilitySwitch;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBatchDetailFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextFixDisabled;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // threads from each creating one.
        if (this.componentImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentImpl == null) {
                    this.componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentImpl.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call inject, so the flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((BatchDetailFragment_GeneratedInjector) generatedComponent()).injectBatchDetailFragment((BatchDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when there is no wrapper yet, or when the wrapper came from this
        // same activity; any other activity throws IllegalStateException.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless the fix flag read in
        // ensureComponentManager is set, in which case the wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
