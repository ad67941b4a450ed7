/*
 * Gives a BaseFragment subclass a Hilt fragment component and a context wrapper tied to that
 * component, and sets CParcelDetailFragment's visibilitySwitch when it attaches. Attach builds the
 * wrapper through ensureComponentManager, and from then on getContext and the layout inflater hand
 * out the wrapper instead of the host context. The component is created lazily on the first
 * generatedComponent call and then cached. Both onAttach overloads share the injected flag, so the
 * visibility switch is assigned once per instance.
 */
package com.velmebex.express.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import com.velmebex.split.ThViewVisibilitySwitch;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CParcelDetailFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context for this fragment; null until ensureComponentManager runs,
     * then kept for the life of the instance and returned by getContext.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Written once under componentLock; volatile so a thread that reads it as non-null outside the
     * lock also sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context has become null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a separate manager.
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no wrapper to hand out unless the context fix is disabled
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // This point is reached with a live base context, or with the fix disabled; in the second
        // case the wrapper made at attach is returned even after detach.
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment's component with the default factory so that view models obtained
        // through this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is used here because this class's getContext calls back into this
            // method and would recurse.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, against the base context of the first attach.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException unless this instance is a CParcelDetailFragment;
            // the only injection is a new ThViewVisibilitySwitch.
            CParcelDetailFragment fragment = (CParcelDetailFragment) this;
            fragment.visibilitySwitch = new ThViewVisibilitySwitch();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper so that views inflated by this fragment get a
        // context carrying its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, its activity must be the one passed now; for example, a
        // wrapper built over activity A followed by an attach to activity B throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CParcelDetailFragment fragment = (CParcelDetailFragment) this;
            fragment.visibilitySwitch = new ThViewVisibilitySwitch();
        }
    }
}
