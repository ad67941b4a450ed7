/*
 * Gives a BaseAppFragment subclass Hilt field injection and a component-aware context.
 * generatedComponent() makes the fragment component on first use under a lock. onAttach wraps the
 * context and then calls inject(), which passes the fragment, cast to DeliveryIndexFragment, to
 * its injector exactly once. The inflater and the default view-model factory are routed through
 * Hilt so views and view models see the same component.
 */
package com.velmebex.express.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseAppFragment;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltDeliveryIndexBase extends BaseAppFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile pairs with the lock below: a thread reading non-null here sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentManager;

  public boolean contextCreated;

  public boolean injected = false;
  @Override
  public final Object generatedComponent() {
    // First check avoids locking on every call; second check, under the lock, ensures only one
    // FragmentComponentManager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextCreated was set; otherwise it makes sure the
    // wrapper exists and returns it.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureViewComponentManager();
    return viewComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Field injection from the fragment component, done once.
  public void inject() {
    // Because the flag flips before the injector call, repeated attaches never inject twice, even
    // if injection throws.
    if (!injected) {
      injected = true;
      ((DeliveryIndexFragment_GeneratedInjector) generatedComponent()).injectDeliveryIndexFragment((DeliveryIndexFragment) this);
    }
  }

  public final void ensureViewComponentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextCreated takes the flag value computed from the base context at the moment the
      // wrapper is first created.
      contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureViewComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context wrapper, so views inflated here can find components
    // through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public HiltDeliveryIndexBase() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper currentManager = viewComponentManager;
    // Throws if the fragment already holds a wrapper tied to another activity, which happens when
    // it is attached to a new activity without being recreated.
    dagger.hilt.internal.Preconditions.checkState(currentManager == null || FragmentComponentManager.findActivity(currentManager) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureViewComponentManager();
    inject();
  }
}
