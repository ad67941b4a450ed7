/*
 * Wraps a view inflated from R.layout.item_service_point: a ConstraintLayout root with two
 * required TextView children. Callers either inflate the layout with one of the inflate overloads,
 * which lead into bind, or call bind on a view they already hold. bind looks up each child by id
 * and then builds the instance or throws, naming the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemServicePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ispTvDistance;

  @NonNull
  public final TextView ispTvName;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ispTvDistance, @NonNull TextView ispTvName) {
    this.rootView = rootView;
    this.ispTvDistance = ispTvDistance;
    this.ispTvName = ispTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater take layout parameters from parent while
    // still returning the inflated root itself, which is the view bind needs. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePointBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.isp_tv_distance;
      TextView ispTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (ispTvDistance == null) {
        break missingId;
      }

      id = R.id.isp_tv_name;
      TextView ispTvName = ViewBindings.findChildViewById(rootView, id);
      if (ispTvName == null) {
        break missingId;
      }

      return new ItemServicePointBinding((ConstraintLayout) rootView, ispTvDistance, ispTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
