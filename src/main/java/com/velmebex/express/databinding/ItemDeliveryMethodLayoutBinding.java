/*
 * Binds the item_delivery_method_layout row, a ConstraintLayout with one TextView and one
 * ImageView, to typed fields. Both inflate overloads inflate without attaching, add the root to a
 * parent only when asked, and finish in bind. bind looks the two children up by ID and throws a
 * NullPointerException naming whichever one is absent first.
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

public final class ItemDeliveryMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final ImageView deliverySelect;

  /**
   * Private, so every instance comes from bind with both views already checked as non-null.
   */
  private ItemDeliveryMethodLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryName, @NonNull ImageView deliverySelect) {
    this.rootView = rootView;
    this.deliveryName = deliveryName;
    this.deliverySelect = deliverySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then casts;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.item_delivery_method_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryMethodLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label gives both null checks a common exit to the throw, with id recording which lookup
    // failed.
    missingId: {
      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_select;
      ImageView deliverySelect = ViewBindings.findChildViewById(rootView, id);
      if (deliverySelect == null) {
        break missingId;
      }

      return new ItemDeliveryMethodLayoutBinding((ConstraintLayout) rootView, deliveryName,
          deliverySelect);
    }
    // If delivery_name is missing, the second lookup never runs and the message names
    // delivery_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
