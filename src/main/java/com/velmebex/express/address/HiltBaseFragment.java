/*
 * Connects a BaseFragment to Hilt so that AddressListFragment receives its dependencies when it
 * attaches. A FragmentComponentManager is created lazily under a lock and gives the component used
 * for injection. On attach, the host context is wrapped once, and then inject runs a single time.
 * The wrapped context is handed out by getContext and by the cloned layout inflater. The default
 * ViewModel factory is passed through Hilt's fragment factory.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
        // The volatile field lets calls after the first skip the lock; the inner check stops two
        // threads that both saw null from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Later calls return the component held by the same manager.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context; null is returned then unless isHiltContext was
        // set, so no wrapper is built around null.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory from super is the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject, so the flag is what keeps injection to one run.
        if (!injected) {
            injected = true;
            ((AddressListFragment_GeneratedInjector) generatedComponent()).injectAddressListFragment((AddressListFragment) this);
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Created once from the first host context; a later call with the wrapper already set
            // changes nothing.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the fragment is attached to a different activity than the one its wrapper
        // was built for; the check passes on first attach, while componentManager is still null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInf = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a Hilt wrapper lets views inflated for this fragment get dependencies from
        // its component.
        return layoutInf.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInf, this));
    }
}
