/*
 * Hilt base for the home fragment. It lazily creates one component manager, wraps the attach
 * context, and injects fields once when attached. Both onAttach overloads build the wrapper before
 * inject(), and getContext() and the layout inflater hand out wrapped contexts. inject() casts
 * this to CreditPayHomeFragment, so only that subclass fits.
 */
package com.velmebex.creditpay.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velmebex.core.fragment.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 一个“fragment”的基类
 *
 * <p>调用 {@link #inject()}，以便注入<b>Hilt</b>。
 */
public abstract class CreditPayHomeBaseFragment extends BaseFragment implements GeneratedComponentManager {

  // Generated component holder state.
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the double-checked creation in generatedComponent(); componentManager is volatile so
   * other threads see the finished object.
   */
  public final Object componentLock = new Object();
  // The context wrapper exposed by Hilt.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean needsContextFix;
  // Tracks if the Injector has injected the field
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Override getContext and return null if the context is not set to maintain the same behaviour when
  // FragmentContextWrapper is used.
  @Override
  public final Context getContext() {
    // Before attach this keeps plain Fragment behaviour of returning null; when needsContextFix is
    // set, the wrapper is built and returned anyway.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // 字段注入只执行一次
  public final void inject() {
    if (!injected) {
      // Set before the injector call so a repeated onAttach does not inject the fields twice.
      injected = true;
      ((CreditPayHomeFragment_GeneratedInjector) generatedComponent()).injectCreditPayHomeFragment((CreditPayHomeFragment) this);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are set together on the first call only; later calls keep them.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Runs first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone can reach the fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
