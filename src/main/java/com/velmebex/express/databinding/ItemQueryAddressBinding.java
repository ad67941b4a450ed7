/*
 * Binds the query address item layout: bind finds its two TextView children under a
 * ConstraintLayout root, and the private constructor stores them with the root as final fields.
 * Both inflate overloads inflate the layout and end in bind, so every path to an instance goes
 * through the same missing-view check.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQueryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQueryAddressEnTv;

  @NonNull
  public final TextView itemQueryAddressTv;

  private ItemQueryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQueryAddressEnTv, @NonNull TextView itemQueryAddressTv) {
    this.rootView = rootView;
    this.itemQueryAddressEnTv = itemQueryAddressEnTv;
    this.itemQueryAddressTv = itemQueryAddressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_query_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryAddressBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // If item_query_address_en_tv is found but item_query_address_tv is not, the break leaves id
    // at R.id.item_query_address_tv, and the throw names that id.
    missingId: {
      id = R.id.item_query_address_en_tv;
      TextView itemQueryAddressEnTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQueryAddressEnTv == null) {
        break missingId;
      }

      id = R.id.item_query_address_tv;
      TextView itemQueryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQueryAddressTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead.
      return new ItemQueryAddressBinding((ConstraintLayout) rootView, itemQueryAddressEnTv,
          itemQueryAddressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
