/*
 * Binds the item_nrp_phone_list_query layout: a ConstraintLayout root with two TextViews,
 * nrpCallPhone and nrpCallRole. The inflate overloads create the view tree and pass it to bind.
 * bind can also run alone on a view inflated elsewhere. It looks up both children and throws a
 * NullPointerException naming the first absent ID.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemNrpPhoneListQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nrpCallPhone;

  @NonNull
  public final TextView nrpCallRole;

  private ItemNrpPhoneListQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nrpCallPhone, @NonNull TextView nrpCallRole) {
    this.rootView = rootView;
    this.nrpCallPhone = nrpCallPhone;
    this.nrpCallRole = nrpCallRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNrpPhoneListQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNrpPhoneListQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree, but a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_nrp_phone_list_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNrpPhoneListQueryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: nrp_call_phone is tried before nrp_call_role.
      id = R.id.nrp_call_phone;
      TextView nrpCallPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpCallPhone == null) {
        break missingId;
      }

      id = R.id.nrp_call_role;
      TextView nrpCallRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nrpCallRole == null) {
        break missingId;
      }

      return new ItemNrpPhoneListQueryBinding((ConstraintLayout) rootView, nrpCallPhone,
          nrpCallRole);
    }
    // id holds the last ID assigned before the break, so a missing nrp_call_role yields a message
    // ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
