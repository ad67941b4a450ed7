/*
 * Binds the item_popreim layout, whose root is a single TextView with no children to look up. bind
 * rejects a null view and casts the root to TextView, and that TextView is the only reference
 * kept.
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

public final class ItemPopreimBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemPopreimBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPopreimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopreimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popreim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopreimBinding bind(@NonNull View rootView) {
    // The explicit null check replaces the per-id lookups, so a null rootView fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    return new ItemPopreimBinding((TextView) rootView);
  }
}
