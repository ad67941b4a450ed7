/*
 * Wraps the view_map_marker layout so callers reach its two TextViews through fields. Both inflate
 * overloads build the tree and hand it to bind. bind looks up each required child in turn and
 * throws if one is absent, and getRoot returns the ConstraintLayout that was bound.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseAddress;

  @NonNull
  public final TextView text1;

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater derive layout params
    // from parent, while the actual attach happens only in the addView below.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewMapMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseAddress, @NonNull TextView text1) {
    this.rootView = rootView;
    this.chooseAddress = chooseAddress;
    this.text1 = text1;
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseAddress;
      TextView chooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddress == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ViewMapMarkerBinding((ConstraintLayout) rootView, chooseAddress, text1);
    }
    // id still holds the lookup that failed. For example, if chooseAddress is found but text1 is
    // not, the message names text1's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
