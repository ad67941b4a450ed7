/*
 * Hilt base class for BSettingFragment. Attaching builds a context wrapper, then injects the
 * fragment once through a fragment component created on first use. getContext and layout inflation
 * hand out the wrapper, and both attach overloads repeat the inject step inline, guarded by the
 * same flag.
 */
package com.velmebex.enterpriseuser.set;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.velmebex.core.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SettingHiltFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both attach paths set this before injecting, so a second call does not inject again.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean needsContextWrapper;

  @Override
  public final Context getContext() {
    // needsContextWrapper stays false until initContextWrapper runs, so an unattached fragment
    // returns null rather than wrapping a null context.
    if (super.getContext() == null && !needsContextWrapper) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass call comes first so that super.getContext() is non-null when the wrapper is
    // created.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BSettingFragment_GeneratedInjector) generatedComponent()).injectBSettingFragment((BSettingFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
      // Read from the host context's flag once, alongside the wrapper; later calls keep both
      // values.
      needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Attaching again to a different activity throws IllegalStateException because the existing
    // wrapper still belongs to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BSettingFragment_GeneratedInjector) generatedComponent()).injectBSettingFragment((BSettingFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      Object monitor = this.componentLock;
      synchronized (monitor) {
        // Checked again inside the lock so two threads arriving together create only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
