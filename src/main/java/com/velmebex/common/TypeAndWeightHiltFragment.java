/*
 * Adds Hilt wiring to TypeAndWeightFragment. When attached, the host context is replaced by a
 * ContextWrapper bound to this fragment, the FragmentComponentManager is created lazily under
 * componentLock, and inject fills the subclass once, then copies the user cache into a second
 * field and creates a FragmentHelper. getContext, the layout inflater and inject all depend on the
 * state onAttach builds, so they should only be used after attach.
 */
package com.velmebex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import helper.FragmentHelper;

import base.BaseFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Generated base class for {@link TypeAndWeightFragment}. */
public abstract class TypeAndWeightHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until ensureComponentManager first runs during attach.
   */
  public ContextWrapper componentManager;

  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  /**
   * Guards the whole body of inject, including the extra field setup after injection.
   */
  public boolean injected = false;

  /** Default constructor for {@link TypeAndWeightHiltFragment}. */
  public TypeAndWeightHiltFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still missing, and the
    // re-check inside keeps it to one instance.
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
  public final Context getContext() {
    // Yields null before attach because hasHiltContext starts false; with the flag set, the
    // existing wrapper outlives the host context.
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

      // Computed once, together with the wrapper, from the host context.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentManager = this.componentManager;
    // Allows a repeat attach only to the same activity the stored wrapper wraps.
    Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses the component-aware wrapper so inflated views can reach this fragment's
    // component.
    return inflater.cloneInContext(
         FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** This method is a no-op if called more than once. */
  public final void inject() {
    if (!injected) {
      injected = true;
      // Requires the runtime instance to be a TypeAndWeightFragment, or the cast throws.
      TypeAndWeightFragment fragment = (TypeAndWeightFragment) this;
      ((TypeAndWeightFragment_GeneratedInjector) generatedComponent()).injectTypeAndWeightFragment(fragment);
      // The user cache is a singleton, so both fields hold the one instance.
      fragment.cacheService = fragment.userCacheService;
      // Inject runs once per instance, so each fragment gets exactly one helper, created after
      // injection has finished.
      fragment.fragmentHelper = new FragmentHelper();
    }
  }
}
