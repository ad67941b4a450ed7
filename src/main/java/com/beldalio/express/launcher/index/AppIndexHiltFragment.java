/*
 * Hooks AppIndexFragment into Hilt. Attaching wraps the host context in a ContextWrapper tied to
 * this fragment, the fragment component is built lazily on first request, and inject fills the
 * subclass once. getContext, onGetLayoutInflater and inject all rely on the state that onAttach
 * sets up, so injected fields are only usable after attach. ViewModels made through the default
 * factory are routed through Hilt's fragment factory.
 */
package com.beldalio.express.launcher.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velmebex.core.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Generated base class for {@link AppIndexFragment}. */
public abstract class AppIndexHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, then kept for the instance's life and handed out by getContext.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Volatile so a manager built under the lock is visible to threads on the unlocked fast path.
   */
  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so a second attach path finds it true and skips.
   */
  public boolean injected = false;

  /** Default constructor for {@link AppIndexHiltFragment}. */
  public AppIndexHiltFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer test skips locking once the manager exists, and the inner test
    // stops two racing threads from each building one.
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
    // Before any attach both tests pass and null is returned; once hasHiltContext is true, the
    // earlier wrapper is still returned after super.getContext() turns null.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Fails if an earlier attach wrapped a different activity, because the cached wrapper would
    // still point at it.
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
    // The cast below requires the runtime instance to be an AppIndexFragment.
    if (!injected) {
      injected = true;
      // The fragment component fills loginApi, mainApi and addressSupplier.
      ((AppIndexFragment_GeneratedInjector) generatedComponent())
          .injectAppIndexFragment((AppIndexFragment) this);
    }
  }
}
