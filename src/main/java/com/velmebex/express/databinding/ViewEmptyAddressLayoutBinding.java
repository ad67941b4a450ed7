/*
 * Binds the view_empty_address_layout tree, exposing an ImageView with id imageView3 and a
 * TextView with id textView3 under a ConstraintLayout root. Both inflate overloads reach bind,
 * which looks up the two children in that order. bind either returns a binding with both set or
 * throws a NullPointerException naming the first id not found.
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

public final class ViewEmptyAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  private ViewEmptyAddressLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView3, @NonNull TextView textView3) {
    this.root = root;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive parent's layout params. A
    // true flag then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_empty_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If imageView3 is missing, the break happens with id still set to R.id.imageView3, and
    // textView3 is never searched.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      return new ViewEmptyAddressLayoutBinding((ConstraintLayout) rootView, imageView3, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
