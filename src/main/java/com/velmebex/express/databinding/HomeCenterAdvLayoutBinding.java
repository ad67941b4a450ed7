/*
 * Wraps the home_center_adv_layout tree, whose root is an ImageView with no child views to look
 * up, so the root is the binding's only content.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmebex.express.R;

public final class HomeCenterAdvLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public static HomeCenterAdvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCenterAdvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_center_adv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  private HomeCenterAdvLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  /**
   * The only checks are the explicit null test and the cast; a root that is not an ImageView
   * throws ClassCastException.
   */
  @NonNull
  public static HomeCenterAdvLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeCenterAdvLayoutBinding((ImageView) rootView);
  }
}
