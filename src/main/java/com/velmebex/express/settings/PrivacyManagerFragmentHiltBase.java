/*
 * Adds Hilt support to PrivacyManagerFragment on top of BaseExtendFragment. It creates the
 * fragment component lazily, injects the subclass's fields once during attach, and hands out a
 * fragment-bound context wrapper through getContext and the layout inflater. Both onAttach
 * overloads share one order: superclass attach, wrapper creation, then injection. A flag and null
 * checks keep each of these steps to one run.
 */
package com.velmebex.express.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import com.velmebex.express.base.ui.BaseExtendFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 设置 - 隐私管理
 * @see PrivacyManagerFragment
 */
public abstract class PrivacyManagerFragmentHiltBase extends BaseExtendFragment
        implements GeneratedComponentManager {

    /**
     * Created by the first ensureComponentContext call and kept for the fragment's lifetime;
     * getContext returns it in place of the host context.
     */
    public FragmentContextWrapper viewComponentManager;

    /**
     * Taken from isFragmentGetContextFixDisabled on the base context. When true, getContext skips
     * the null return and still hands out the wrapper after the base context is gone.
     */
    public boolean contextFixApplied;

    /**
     * 依赖注入器
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true before the injector runs, so whichever onAttach overload comes second does
     * not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile check avoids the lock on later calls, and the check repeated under
        // the lock stops two threads from creating separate managers.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureComponentContext();
            return viewComponentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory decorates the superclass default, so ViewModels marked for Hilt get
        // injected instances and any others come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Fails with ClassCastException if the concrete class is not a PrivacyManagerFragment or
        // the component does not implement its generated injector.
        if (!injected) {
            injected = true;
            ((PrivacyManagerFragment_GeneratedInjector) generatedComponent()).injectPrivacyManagerFragment((PrivacyManagerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.onAttach, so the fragment has its host by the time inject first
        // creates the component.
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper, so views inflated for this fragment see the fragment's
        // component; the original inflater is not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = viewComponentManager;
        // A null wrapper means this is the first attach, and the check passes. Otherwise the
        // stored wrapper's activity must equal this one, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

}
