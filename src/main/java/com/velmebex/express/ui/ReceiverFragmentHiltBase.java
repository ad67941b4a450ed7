/*
 * Adds Hilt support to MaterialRecordHomeFragment on top of BaseExtendFragment. A
 * FragmentComponentManager is created lazily under a lock, the host context is wrapped for
 * dependency lookups, and default view models come from Hilt's factory. Both onAttach overloads
 * build the wrapper and run a one-time step that casts the component to ReceiverFragmentEntryPoint
 * and this instance to MaterialRecordHomeFragment, with no fields to set. The Activity overload
 * first rejects attaching to a second activity.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.base.ui.BaseExtendFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ReceiverFragmentHiltBase extends BaseExtendFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * volatile so a manager created by one thread is fully visible to another thread's unlocked
     * check.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check prevents a duplicate.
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
        // A null platform context yields null, as for a plain detached fragment, unless Hilt's
        // flag says otherwise.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-registered view models come from the component; other view models use the
        // fragment's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set first, so only the earlier of the two attach callbacks runs this block.
        if (!injected) {
            injected = true;
            ReceiverFragmentEntryPoint receiverFragmentEntryPoint = (ReceiverFragmentEntryPoint) generatedComponent();
            // Throws ClassCastException if the runtime instance is not a
            // MaterialRecordHomeFragment.
            MaterialRecordHomeFragment materialRecordHomeFragment = (MaterialRecordHomeFragment) this;
            // no members to inject
            receiverFragmentEntryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context is wrapped, so inflated views can resolve
        // through this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built from the first context seen; later attaches reuse it, which is why the
            // activity check exists.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Only an existing wrapper bound to a different activity fails this test.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message before any further setup.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ReceiverFragmentEntryPoint receiverFragmentEntryPoint = (ReceiverFragmentEntryPoint) generatedComponent();
            MaterialRecordHomeFragment materialRecordHomeFragment = (MaterialRecordHomeFragment) this;
            // no members to inject
            receiverFragmentEntryPoint.getClass();
        }
    }
}
