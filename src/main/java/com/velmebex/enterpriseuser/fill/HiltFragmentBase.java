/*
 * Base fragment that owns its own Hilt component manager and does the same attach-time context
 * wrapping and one-time injection as the fill fragment. The manager is built lazily under a lock
 * and backs generatedComponent, which inject casts to the BaseFillFragment injector. The instance
 * itself is cast to BaseFillFragment, so a subclass must be one or the cast throws
 * ClassCastException. Default ViewModel creation also goes through Hilt's fragment factory, which
 * wraps the superclass factory.
 */
package com.velmebex.enterpriseuser.fill;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.user.api.UserCacheService;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velmebex.split.ThViewVisibilitySwitch;
import com.velmebex.core.fragment.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile, so that a manager published by one thread under the lock is seen fully built by
     * threads that read it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Returns the same lazily built manager as getComponentManager, typed as the interface.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * getComponentManager calls this at most once per fragment, while holding the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call this; the flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((BaseFillFragment_GeneratedInjector) generatedComponent()).injectBaseFillFragment((BaseFillFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping must follow super.onAttach, which supplies the base context the wrapper is
        // built on.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists for another activity, attaching again throws
        // IllegalStateException instead of reusing the stale wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
