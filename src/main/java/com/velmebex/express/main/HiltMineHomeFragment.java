/*
 * Adds Hilt injection to a PhotoPermissionFragment subclass. The fragment component is made lazily
 * in generatedComponent() under double-checked locking, and both the context and inflater are
 * wrapped so views can reach that component. Each attach creates the wrapper and then runs
 * inject() once, which passes the fragment, cast to MineHomeFragment, to its injector. Every
 * overridden method is final, so subclasses keep this attach-then-inject order and Hilt's
 * view-model factory.
 */
package com.velmebex.express.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.PhotoPermissionFragment;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltMineHomeFragment extends PhotoPermissionFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the lock-free read in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper viewComponentManager;

  public boolean contextCreated;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Only the first caller, or threads racing with it, take the lock; the inner check lets
    // exactly one of them create the manager.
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
  public final Context getContext() {
    // Detached fragments give null unless contextCreated is true; otherwise the wrapped context is
    // returned, built here if needed.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureViewComponentManager();
    return viewComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so view models annotated for Hilt are built from the
    // component, while others fall back to the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Field injection from the fragment component, done once.
  public final void inject() {
    // Setting the flag first means attach calls through either overload run the injector only
    // once.
    if (!injected) {
      injected = true;
      ((MineHomeFragment_GeneratedInjector) generatedComponent()).injectMineHomeFragment((MineHomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureViewComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware context, so views inflated from this fragment can
    // request their own dependencies.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureViewComponentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextCreated is fixed when the wrapper is first made and decides whether getContext
      // returns it after detach.
      contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltMineHomeFragment() {
    super();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper currentManager = viewComponentManager;
    // The check throws if a wrapper from an earlier attach points at another activity, since its
    // component would belong to that activity.
    dagger.hilt.internal.Preconditions.checkState(currentManager == null || FragmentComponentManager.findActivity(currentManager) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureViewComponentManager();
    inject();
  }
}
