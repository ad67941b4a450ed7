/*
 * Binds R.layout.layout_price_info_window, a ConstraintLayout root that holds the TextView infoMsg
 * and the ImageView triangleUp. bind resolves info_msg first and triangle_up second, so a view
 * missing both reports info_msg. Both inflate overloads end in bind on the inflated root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class LayoutPriceInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final ImageView triangleUp;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null.
   */
  private LayoutPriceInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoMsg, @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.infoMsg = infoMsg;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_price_info_window, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceInfoWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      // Reassigning id before this lookup lets the shared error path below report triangle_up when
      // only this view is absent.
      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      return new LayoutPriceInfoWindowBinding((ConstraintLayout) rootView, infoMsg, triangleUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
