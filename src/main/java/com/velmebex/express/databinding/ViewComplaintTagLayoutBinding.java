/*
 * Binds the view_complaint_tag_layout layout, whose root is itself a TextView and the only view
 * exposed. bind performs no child lookups, and getRoot returns the TextView type.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmebex.express.R;

public final class ViewComplaintTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ViewComplaintTagLayoutBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ViewComplaintTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_complaint_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintTagLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check reports a null root as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView; a layout whose root is another view type fails here with a
    // ClassCastException.
    return new ViewComplaintTagLayoutBinding((TextView) rootView);
  }
}
