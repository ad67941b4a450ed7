/*
 * Binds the item_nrp_phone_list layout, whose ConstraintLayout root must contain two TextViews.
 * inflate builds the tree and passes the root to bind, which checks both ids in order and either
 * returns a binding holding them or throws with the name of the first id it could not find.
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

public final class ItemNrpPhoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nrpCallPhone;

  @NonNull
  public final TextView nrpCallRole;

  private ItemNrpPhoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nrpCallPhone, @NonNull TextView nrpCallRole) {
    this.root = rootView;
    this.nrpCallPhone = nrpCallPhone;
    this.nrpCallRole = nrpCallRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNrpPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNrpPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_nrp_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNrpPhoneListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookup order decides the report: if both views are absent, the message names nrp_call_phone,
    // because that check runs first.
    missingId: {
      id = R.id.nrp_call_phone;
      // A view of a class other than TextView under this id throws ClassCastException on
      // assignment.
      TextView nrpCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (nrpCallPhone == null) {
        break missingId;
      }

      id = R.id.nrp_call_role;
      TextView nrpCallRole = ViewBindings.findChildViewById(rootView, id);
      if (nrpCallRole == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNrpPhoneListBinding((ConstraintLayout) rootView, nrpCallPhone, nrpCallRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
