/*
 * Replaces the context, inflater and injection steps of DeliveryIndexFragment with its own wrapper
 * and flags. Attaching creates the wrapper first and then calls inject(), which fills the
 * fragment's fields by hand: the user cache service comes from the singleton component's provider,
 * reached through the entry point, while the helper and state are built directly. Each of these
 * methods is final, so subclasses cannot change this order.
 */
package com.velmebex.express.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.FragmentInjectorImpl;
import helper.DeliveryIndexHelper;
import state.DeliveryIndexState;

public abstract class HiltDeliveryIndexFragment extends DeliveryIndexFragment {
  public FragmentContextWrapper viewComponentManager2;

  public boolean contextCreated2;

  /**
   * Guards this override of inject(), so the fields are filled once per instance.
   */
  public boolean injected16 = false;

  @Override
  public final Context getContext() {
    // Null before attach unless contextCreated2 is true; otherwise the wrapper is built if needed
    // and returned.
    if (super.getContext() == null && !contextCreated2) {
      return null;
    }
    ensureViewComponentManager2();
    return viewComponentManager2;
  }

  // Field injection from the fragment component, done once.
  @Override
  public final void inject() {
    if (!injected16) {
      injected16 = true;
      ExpressFragmentEntryPoint entryPoint = (ExpressFragmentEntryPoint) generatedComponent();
      DeliveryIndexFragment fragment = (MineEntryFragment) this;
      // generatedComponent() must return a FragmentInjectorImpl for this cast to work; any other
      // component type throws ClassCastException here.
      fragment.userCacheService = (UserCacheService) ((FragmentInjectorImpl) entryPoint).singletonComponent.userCacheServiceProvider.get();
      fragment.indexHelper = new DeliveryIndexHelper();
      // The state is made new with the argument 16 on first injection rather than obtained from
      // the component.
      fragment.indexState = new DeliveryIndexState(16);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureViewComponentManager2();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater directly with a new FragmentContextWrapper instead of going through
    // FragmentComponentManager.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void ensureViewComponentManager2() {
    if (viewComponentManager2 == null) {
      viewComponentManager2 = new FragmentContextWrapper(super.getContext(), this);
      // The flag is read once, from the base context, when the wrapper is first made.
      contextCreated2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltDeliveryIndexFragment() {
    super();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper currentManager = viewComponentManager2;
    // Throws when an existing wrapper belongs to a different activity than the one now attaching.
    dagger.hilt.internal.Preconditions.checkState(currentManager == null || FragmentComponentManager.findActivity(currentManager) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureViewComponentManager2();
    inject();
  }
}
