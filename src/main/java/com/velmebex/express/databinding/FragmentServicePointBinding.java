/*
 * Turns the service-point layout into typed view references. inflate builds the view tree, and
 * bind finds the courier button, the service-point RecyclerView and the title bar under the
 * ConstraintLayout root, throwing a NullPointerException that names any one that is absent.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentServicePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callCourier;

  @NonNull
  public final RecyclerView servicePointsView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callCourier, @NonNull RecyclerView servicePointsView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.callCourier = callCourier;
    this.servicePointsView = servicePointsView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the layout's root; parent only shapes
    // the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_service_point, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePointBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.callCourier;
      Button callCourier = ViewBindings.findChildViewById(rootView, id);
      if (callCourier == null) {
        break missingId;
      }

      id = R.id.servicePointsView;
      RecyclerView servicePointsView = ViewBindings.findChildViewById(rootView, id);
      if (servicePointsView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root element must be a ConstraintLayout
      // for the cast.
      return new FragmentServicePointBinding((ConstraintLayout) rootView, callCourier,
          servicePointsView, titleBar);
    }
    // If callCourier were absent, the first check breaks out at once, and the message names
    // callCourier even if the later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
