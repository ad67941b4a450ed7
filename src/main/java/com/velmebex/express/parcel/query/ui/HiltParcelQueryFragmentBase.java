/*
 * Adds a third, separate set of wrapper, attach flag and injected flag on top of
 * InquireRouteFragment, and makes the Hilt overrides final. Attaching builds the wrapper once,
 * then injects once through the inherited generatedComponent. inject also puts a new
 * ThViewVisibilitySwitch on the fragment.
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

public abstract class HiltParcelQueryFragmentBase extends InquireRouteFragment {
  public FragmentContextWrapper hiltContextWrapper3;
  public boolean contextAttached3;
  /**
   * Independent of any injected flag in the superclasses, so this class's inject makes its own
   * single pass.
   */
  public boolean injected20 = false;

  @Override
  public final Context getContext() {
    // Null only when detached and the fix flag was false when the wrapper was created.
    if (super.getContext() == null && !contextAttached3) {
      return null;
    }
    initContextWrapper3();
    return hiltContextWrapper3;
  }

  @Override
  public final void inject() {
    if (!injected20) {
      injected20 = true;
      ((InquireRouteFragment_GeneratedInjector) generatedComponent()).injectInquireRouteFragment((InquireRouteFragment) this);
      // The cast needs the runtime object to also be a PnoArgumentFragment; otherwise a
      // ClassCastException is thrown.
      BaseInquireRouteFragment fragment = (PnoArgumentFragment) this;
      fragment.visibilitySwitch = new ThViewVisibilitySwitch();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection, using the context that was just attached.
    initContextWrapper3();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper3() {
    if (hiltContextWrapper3 == null) {
      // Built once from the base context present on the first call; later calls keep that wrapper.
      Context context = super.getContext();
      hiltContextWrapper3 = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextAttached3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the existing wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(
        hiltContextWrapper3 == null || FragmentComponentManager.findActivity(hiltContextWrapper3) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper3();
    inject();
  }
}
