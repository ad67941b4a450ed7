/*
 * Binds R.layout.text_phone, whose entire layout is a single TextView, so the binding holds only
 * that root and bind has no child lookups to perform.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;

public final class TextPhoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextPhoneBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPhoneBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the NonNull annotation, so a null root fails here with the
    // message rootView instead of later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; passing any other view class throws ClassCastException.
    return new TextPhoneBinding((TextView) rootView);
  }
}
