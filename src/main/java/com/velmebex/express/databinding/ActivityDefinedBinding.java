/*
 * Binds the activity_defined layout, a FrameLayout root holding a rim frame, a scan_area image and
 * a ScanResultView. inflate builds the view tree and passes it to bind, which finds the three
 * children in a fixed order and stores them in final public fields. getRoot hands back the same
 * root that bind was given, so the root and the fields always come from one hierarchy.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.common.ScanResultView;
import com.velmebex.express.R;

public final class ActivityDefinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final ScanResultView scanResultView;

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes get no container to resolve against and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent, and the root is attached
    // afterwards only on request. A true flag with a null parent fails at addView.
    android.view.View root = inflater.inflate(R.layout.activity_defined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityDefinedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea, @NonNull ScanResultView scanResultView) {
    this.rootView = rootView;
    this.rim = rim;
    this.scanArea = scanArea;
    this.scanResultView = scanResultView;
  }

  @NonNull
  public static ActivityDefinedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rim, scan_area, scan_result_view. The first one that is absent ends the block,
    // so only that ID is reported even when later ones are missing too.
    missingId: {
      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_result_view;
      ScanResultView scanResultView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ActivityDefinedBinding((FrameLayout) rootView, rim, scanArea, scanResultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
