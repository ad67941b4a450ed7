/*
 * Finds the two TextViews Phone and Tips under a LinearLayout root inflated from
 * R.layout.view_phone_layout and holds them as final fields. Inflation always passes through bind,
 * so every instance has passed the same null checks.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ViewPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Phone;

  @NonNull
  public final TextView Tips;

  private ViewPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Phone,
      @NonNull TextView Tips) {
    this.rootView = rootView;
    this.Phone = Phone;
    this.Tips = Tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run _phone then _tips, and id keeps the one being tried, so when both are absent the
    // exception names _phone only.
    missingId: {
      id = R.id._phone;
      TextView Phone = ViewBindings.findChildViewById(rootView, id);
      if (Phone == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails with ClassCastException here, after
      // both children were found.
      return new ViewPhoneLayoutBinding((LinearLayout) rootView, Phone, Tips);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
