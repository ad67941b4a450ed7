/*
 * Connects CodApplyFragment to Hilt. On attach a component-aware ContextWrapper replaces the host
 * context, the FragmentComponentManager is created on first use and shared through
 * generatedComponent, and the subclass's fields are injected once. getContext and the layout
 * inflater both return the same wrapper, and the ViewModel factory defers to Hilt before the
 * default.
 */
package com.velmebex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.core.fragment.BaseFragment;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Generated base class for {@link CodApplyFragment}. */
public abstract class CodApplyHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Set by ensureComponentManager on first attach and never cleared afterwards.
   */
  public android.content.ContextWrapper componentManager;

  public volatile FragmentComponentManager generatedComponentCache;

  /**
   * Guards only the one-time creation of generatedComponentCache.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  /** Default constructor for {@link CodApplyHiltFragment}. */
  public CodApplyHiltFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read is cheap once set; the locked re-check ensures a single
    // FragmentComponentManager even when two threads arrive together.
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
    // Returns null for a never-attached fragment, since hasHiltContext starts false and no wrapper
    // exists yet.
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

      // Decides whether getContext keeps returning the wrapper after detach.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // A repeat attach is accepted only when the stored wrapper's activity is the same one; a
    // different activity trips the check.
    dagger.hilt.internal.Preconditions.checkState(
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
    return inflater.cloneInContext(
         FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** This method is a no-op if called more than once. */
  public final void inject() {
    // Both onAttach overloads call inject, so this flag makes the second call a no-op and the
    // subclass is injected once.
    if (!injected) {
      injected = true;
      ((CodApplyFragment_GeneratedInjector) generatedComponent()).injectCodApplyFragment((CodApplyFragment) this);
    }
  }
}
