/*
 * Gives a MaterialRecordListFragment base class its Hilt wiring: a lazily created fragment
 * component, a stored context wrapper returned by getContext, and a Hilt-aware default ViewModel
 * factory. Unlike the getContext, onAttach and onGetLayoutInflater overrides, inject is a separate
 * public method. Those three overrides are not final. Each onAttach overload builds the wrapper
 * and then calls inject. On its first run, inject sets parcelQueryApi and asks the component to
 * inject the fragment.
 */
package com.velmebex.express.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectFragment extends BaseFragment implements GeneratedComponentManager {

    /** Context wrapper built from the fragment's base context. */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built.
     * It decides whether getContext returns the stored wrapper or null once the base context is
     * null.
     */
    public boolean hiltContextInitialized;
    /**
     * Assigned under componentLock at most once. Volatile so the lock-free read in
     * generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject do its work only the first time, whichever onAttach overload calls it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists. The repeated check inside the lock handles
        // two threads arriving before it is set.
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
    public Context getContext() {
        // Null is returned only while there is no base context and the FragmentGetContextFix flag is
        // false. Once built, the first wrapper is kept and returned.
        if (super.getContext() == null && !hiltContextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any ViewModel made without an explicit factory goes through DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public and not final, so a subclass can override or call it. Both onAttach overloads call it
     * only after the wrapper exists.
     */
    public void inject() {
        if (!injected) {
            // Set before the cast, so a ClassCastException leaves the flag true and inject will
            // not try again.
            injected = true;
            // The cast checks that the component can inject this fragment.
            MaterialRecordListFragment_GeneratedInjector injector =
                    (MaterialRecordListFragment_GeneratedInjector) generatedComponent();
            MaterialRecordListFragment fragment = (MaterialRecordListFragment) this;
            // Assigned before the component's inject call, so any field that call writes on the
            // fragment is written after this value.
            fragment.parcelQueryApi = new ParcelQueryApiImpl();
            injector.injectMaterialRecordListFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Runs after ensureContextWrapper, so the wrapper exists before the component is
        // requested. A repeated call through onAttach(Activity) returns at once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone's context wraps this inflater's context, so inflated views get a new wrapper
        // rather than contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh FragmentContextWrapper is built on every call. contextWrapper is not reused here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Keeps the first wrapper for the fragment's lifetime. A second attach does not replace it,
     * which is why onAttach(Activity) compares activities.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            hiltContextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // A wrapper surviving from an earlier attach must belong to the same activity. A mismatch
        // throws IllegalStateException before inject runs.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
