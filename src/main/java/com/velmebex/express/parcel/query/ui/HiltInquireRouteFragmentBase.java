/*
 * Gives a BaseFragment Hilt support. The fragment component is created lazily on first request,
 * the context wrapper is built once on attach, and inject runs once, installing a new
 * ThViewVisibilitySwitch. onAttach calls initContextWrapper before inject, and inject asks
 * generatedComponent for the injector, so the component exists before any fields are set.
 * getContext, the layout inflater and the default ViewModel factory all hand out versions tied to
 * this fragment.
 */
package com.velmebex.express.parcel.query.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.core.fragment.BaseFragment;
import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInquireRouteFragmentBase extends BaseFragment implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public FragmentContextWrapper hiltContextWrapper;
  public boolean contextAttached;
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking once the manager exists. The inner check, under the lock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when detached, unless the fix flag was disabled when the wrapper was made. In
    // that case the old wrapper is still returned.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    initContextWrapper();
    return hiltContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve from this fragment's component, and other view models fall back to
    // the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so repeated onAttach calls inject only once.
      injected = true;
      ((InquireRouteFragment_GeneratedInjector) generatedComponent()).injectInquireRouteFragment((InquireRouteFragment) this);
      // Needs the runtime object to be a BaseInquireRouteFragment. The new switch replaces
      // whatever visibilitySwitch held before.
      BaseInquireRouteFragment fragment = (BaseInquireRouteFragment) this;
      fragment.visibilitySwitch = new ThViewVisibilitySwitch();
    }
  }

  public final void initContextWrapper() {
    // Built once from the first base context; onAttach(Activity) checks later attaches against it.
    if (hiltContextWrapper == null) {
      Context context = super.getContext();
      hiltContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context bound to this fragment, so Hilt views inside it can reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity once a wrapper exists.
    Preconditions.checkState(
        hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }
}
