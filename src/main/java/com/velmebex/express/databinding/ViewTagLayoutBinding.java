/*
 * Binds a layout whose root is a single TextView with no named children, so bind only checks and
 * casts the view it is given. Both inflate overloads route through bind, and the short one
 * inflates with no parent and leaves the view detached.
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

public final class ViewTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTagLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by addView rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.view_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, since there are no child ids
    // to check or report.
    return new ViewTagLayoutBinding((TextView) rootView);
  }
}
