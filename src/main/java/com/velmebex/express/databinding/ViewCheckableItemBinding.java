/*
 * Binds the view_checkable_item layout, whose root ConstraintLayout is the only view exposed. bind
 * does no child lookups and just wraps the given root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmebex.express.R;

public final class ViewCheckableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ViewCheckableItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null root into a
    // NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ViewCheckableItemBinding((ConstraintLayout) rootView);
  }
}
