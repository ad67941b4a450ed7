/*
 * Adds Hilt wiring over BaseInquireRouteFragment. On either onAttach, it first builds a fragment
 * context wrapper once, then runs inject once through the inherited generatedComponent, which also
 * installs a new ThViewVisibilitySwitch. getContext returns that wrapper instead of the base
 * context, and inflaters are cloned onto a wrapped context. The wrapper, its attach flag and the
 * injected flag are state shared by all these methods.
 */
package com.velmebex.express.parcel.query.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velmebex.express.user.api.UserCacheService;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velmebex.split.ThViewVisibilitySwitch;

public abstract class HiltBaseInquireRouteFragment extends BaseInquireRouteFragment {
  public FragmentContextWrapper hiltContextWrapper2;
  /**
   * Set from the FragmentGetContextFix check. When it is true, getContext keeps returning the
   * wrapper even after the base context becomes null.
   */
  public boolean contextAttached2;
  /**
   * Lets inject run once, even though both onAttach overloads call it.
   */
  public boolean injected19 = false;

  @Override
  public Context getContext() {
    // Gives null only when detached and the flag is false. Otherwise it returns the wrapper,
    // creating it here if it doesn't exist yet.
    if (super.getContext() == null && !contextAttached2) {
      return null;
    }
    initContextWrapper2();
    return hiltContextWrapper2;
  }

  @Override
  public void inject() {
    if (!injected19) {
      // Set before injecting, so a repeated call made during injection does nothing.
      injected19 = true;
      ((InquireRouteFragment_GeneratedInjector) generatedComponent()).injectInquireRouteFragment((InquireRouteFragment) this);
      // Assigned after injection, so this new instance replaces any earlier value of
      // visibilitySwitch.
      visibilitySwitch = new ThViewVisibilitySwitch();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper2();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper2() {
    // Only the first call builds the wrapper; later calls keep it even if the base context has
    // changed.
    if (hiltContextWrapper2 == null) {
      Context context = super.getContext();
      hiltContextWrapper2 = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextAttached2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, meaning the same fragment
    // instance was attached somewhere new.
    Preconditions.checkState(
        hiltContextWrapper2 == null || FragmentComponentManager.findActivity(hiltContextWrapper2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper2();
    inject();
  }
}
