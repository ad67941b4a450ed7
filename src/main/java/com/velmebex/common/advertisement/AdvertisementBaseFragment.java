package com.velmebex.common.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k1_2;

import dagger.hilt.android.internal.managers.j_2;
import dagger.hilt.android.internal.managers.l_2;

import app.di.FragmentInjectorImpl;

import app.imaging.f;

import hg.h_2;

import dagger.hilt.internal.GeneratedComponentManager;
import com.velmebex.core.fragment.BaseFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injection casts this to AdvertisementFragment, so any other subclass throws ClassCastException
 * on first attach.
 */
public abstract class AdvertisementBaseFragment extends BaseFragment implements GeneratedComponentManager {
    public l_2 contextWrapper;
    public boolean isCompatContext;
    public volatile j_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AdvertisementBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so at most one instance is created
        // and other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 wrapper = contextWrapper;
        // The wrapper is built once and bound to its first activity, so a retained fragment
        // attached to another activity fails here.
        ag.b_2.c(wrapper == null || j_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run for one attach; the flag keeps injection to a single
        // time.
        if (!injected) {
            injected = true;
            AdvertisementFragmentEntryPoint entryPoint = (AdvertisementFragmentEntryPoint) generatedComponent();
            ((AdvertisementFragment) this).injectedService =
                    ((FragmentInjectorImpl) entryPoint).singletonComponent.provideInjectedService();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            AdvertisementFragmentEntryPoint entryPoint = (AdvertisementFragmentEntryPoint) generatedComponent();
            ((AdvertisementFragment) this).injectedService =
                    ((FragmentInjectorImpl) entryPoint).singletonComponent.provideInjectedService();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only while detached with the compat flag unset; otherwise always the lazily created
        // wrapper.
        if (super.getContext() == null && !isCompatContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Created once and never replaced, so later context changes do not reach it.
        if (contextWrapper == null) {
            Context sContext = super.getContext();
            contextWrapper = new l_2(sContext, this);
            isCompatContext = f.c(super.getContext());
        }
    }

}
