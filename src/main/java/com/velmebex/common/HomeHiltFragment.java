/*
 * Gives HomeFragment its Hilt wiring on top of LocationFragmentBase. On attach the host context is
 * wrapped in a fragment-bound ContextWrapper, the fragment component is built lazily behind a
 * lock, and the fragment's fields are injected once. Unlike the sibling classes, getContext, both
 * onAttach overloads, onGetLayoutInflater and inject are not final here, so a subclass override
 * that skips super would lose the wrapper or the injection.
 */
package com.velmebex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import helper.FragmentHelper;
import app.fragment.LocationFragmentBase;

import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Generated base class for {@link HomeFragment}. */
public abstract class HomeHiltFragment extends LocationFragmentBase implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created once on first attach; every later getContext call returns this same wrapper.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Volatile so the unlocked read in generatedComponent sees a fully published manager.
   */
  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /** Default constructor for {@link HomeHiltFragment}. */
  public HomeHiltFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Outer check avoids the lock after first use; the inner check under the lock prevents a
    // duplicate manager.
    if (generatedComponentCache == null) {
      synchronized (componentLock) {
        if (generatedComponentCache == null) {
          generatedComponentCache = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentCache.generatedComponent();
  }

  public boolean hasHiltContext;

  @Override
  public Context getContext() {
    // Null only while unattached and without hasHiltContext; after attach the wrapper is returned
    // even if super.getContext() is later null and the flag is set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager
          = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is tried first, with the default factory as fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Rejects an attach to a different activity than the one the cached wrapper belongs to.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the component-aware wrapper as their context.
    return inflater.cloneInContext(
         FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** This method is a no-op if called more than once. */
  public void inject() {
    // The flag is set before injecting, so a repeat call from the other onAttach overload skips.
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }
}
