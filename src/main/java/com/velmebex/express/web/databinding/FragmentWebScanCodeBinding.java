/*
 * Binds the FrameLayout flScan and the TitleBar titleBar from a ConstraintLayout tree inflated
 * from R.layout.fragment_web_scan_code. Both inflate overloads end in bind, so every instance
 * holds views that were found and type-checked.
 */
package com.velmebex.express.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flScan;

  @NonNull
  public final TitleBar titleBar;

  private FragmentWebScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flScan, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flScan = flScan;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout parameters;
    // attaching stays manual so the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.fragment_web_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_scan is checked before titleBar, so when both are missing the message names fl_scan.
      id = R.id.fl_scan;
      FrameLayout flScan = ViewBindings.findChildViewById(rootView, id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar comes from the com.velmebex.widget package; the same titleBar id is looked up by
      // FragmentWebScanHandInputBinding.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentWebScanCodeBinding((ConstraintLayout) rootView, flScan, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
