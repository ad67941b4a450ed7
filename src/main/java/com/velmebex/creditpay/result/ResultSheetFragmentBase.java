/*
 * Hilt base for RepaymentSuccessFragment. It builds the fragment's Dagger component lazily, wraps
 * the host context so getContext and the layout inflater expose that component, and injects the
 * fragment on first attach. Whichever onAttach overload runs first casts the component to
 * RepaymentSuccessFragment_GeneratedInjector and injects this fragment; the injected flag stops
 * the other overload from repeating it. Any subclass other than RepaymentSuccessFragment would
 * fail that cast at attach time.
 */
package com.velmebex.creditpay.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import dagger.hilt.internal.GeneratedComponentManager;

import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ResultSheetFragmentBase extends BaseFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentManager;

  public boolean getContextFixEnabled;

  /**
   * Volatile so that a thread passing the unlocked null check sees a completely constructed
   * manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      // Second null check inside the lock ensures only one manager is created when two threads
      // race past the first check.
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag is set, avoiding a wrapper around a null base
    // context.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // The wrapper is made once per fragment instance, which is why onAttach(Activity) later
      // checks that the activity has not changed.
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      // Set before injecting, so an attach through the other overload, or a re-entrant call, skips
      // injection.
      injected = true;
      ((RepaymentSuccessFragment_GeneratedInjector) generatedComponent()).injectRepaymentSuccessFragment((RepaymentSuccessFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentManager runs, so it is null only on the first attach.
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the activity check passes, this reuses the existing wrapper or creates one on first
    // attach.
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((RepaymentSuccessFragment_GeneratedInjector) generatedComponent()).injectRepaymentSuccessFragment((RepaymentSuccessFragment) this);
    }
  }
}
