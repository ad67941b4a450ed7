/*
 * Connects a BaseFragment to Hilt so that AddressSupplierFragment gets its dependencies when it
 * attaches. On attach, the fragment wraps the host context once in a Hilt context wrapper. It then
 * asks the lazily built component to inject it. getContext and the layout inflater hand out that
 * wrapped context, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.velmebex.express.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddressSupplierHiltBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside the lock makes sure only one FragmentComponentManager is built if two
        // threads get here together.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null; unless isHiltContext was set, null is
        // returned instead of building a wrapper around a missing context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run, though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((AddressSupplierFragment_GeneratedInjector) generatedComponent()).injectAddressSupplierFragment((AddressSupplierFragment) this);
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Built once from the first host context seen; later calls keep that wrapper, so the
            // component stays tied to that context.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored so getContext can still return the wrapper after the host context is gone
            // when the fix flag is disabled.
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
        // Throws if the fragment is attached again to an activity other than the one its wrapper
        // was made for; on first attach componentManager is null and the check passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInf = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper so views inflated for this fragment can reach
        // the fragment's component.
        return layoutInf.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInf, this));
    }
}
