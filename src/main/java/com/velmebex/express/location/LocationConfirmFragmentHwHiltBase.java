/*
 * Adds Hilt fragment plumbing on top of RequestLocationFragment for the Hw location screen: a
 * lazily made component manager, a context wrapper, a Hilt-aware view model factory and a one-time
 * attach step. Both onAttach overloads wrap the host context. On the first attach they then
 * resolve the component as LocationConfirmFragmentHwEntryPoint and cast this to
 * LocationConfirmFragmentHw. Wrapped contexts are what getContext and inflation receive.
 */
package com.velmebex.express.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.velmebex.express.base.ui.location.RequestLocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LocationConfirmFragmentHwHiltBase extends RequestLocationFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextWrapperChecked = false;

  public android.content.ContextWrapper contextWrapper;

  /**
   * Set before the casts run, so the first-attach block runs at most once per instance, even if
   * both onAttach overloads fire.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer null test avoids locking once the manager exists; the inner one stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // Builds the wrapper once; it then stays fixed, which is what onAttach(Activity) checks each
    // new host against.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the base context is gone and contextWrapperChecked is false; when the
    // fix is reported disabled, the cached wrapper is still returned.
    if (super.getContext() == null && !contextWrapperChecked) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt fragment factory builds injected view models and delegates the rest to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The casts check the component and the injected fragment types.
      LocationConfirmFragmentHwEntryPoint entryPoint = (LocationConfirmFragmentHwEntryPoint) generatedComponent();
      LocationConfirmFragmentHw fragment = (LocationConfirmFragmentHw) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call wraps a new FragmentContextWrapper around the inflater instead of reusing contextWrapper.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when the cached wrapper's activity differs from this host; a
    // null wrapper, as on the first attach, passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The casts check the component and the injected fragment types.
      LocationConfirmFragmentHwEntryPoint entryPoint = (LocationConfirmFragmentHwEntryPoint) generatedComponent();
      LocationConfirmFragmentHw fragment = (LocationConfirmFragmentHw) this;
    }
  }
}
