/*
 * Binds a layout whose root is itself a single TextView with no children to look up. inflate
 * builds R.layout.layout_parcel_not_exist_list, attaches it to parent if asked, and bind wraps the
 * root, so getRoot returns that TextView.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velmebex.express.R;


public final class LayoutParcelNotExistListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutParcelNotExistListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcelNotExistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParcelNotExistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parcel_not_exist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcelNotExistListBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked here and reported by name. A
    // non-null view that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutParcelNotExistListBinding((TextView) rootView);
  }
}
