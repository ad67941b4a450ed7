/*
 * Binds the dialog_delivery_method layout: a ConstraintLayout root with two TextViews (confirm,
 * deliveryTitle) and a RecyclerView named rvDpr. inflate creates the views and bind resolves each
 * one by id. bind fails with a NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final RecyclerView rvDpr;

  /**
   * Only bind constructs instances, after every lookup has succeeded.
   */
  private DialogDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView deliveryTitle, @NonNull RecyclerView rvDpr) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deliveryTitle = deliveryTitle;
    this.rvDpr = rvDpr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step and only on request.
    View root = inflater.inflate(R.layout.dialog_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryMethodBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the labeled block's break leaves it naming the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, R.id.delivery_title);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.rv_dpr;
      // The lookup's generic return is cast to RecyclerView on assignment, so a view with this id
      // of another type throws ClassCastException instead of returning null.
      RecyclerView rvDpr = ViewBindings.findChildViewById(rootView, R.id.rv_dpr);
      if (rvDpr == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new DialogDeliveryMethodBinding((ConstraintLayout) rootView, confirm, deliveryTitle,
          rvDpr);
    }
    // This is reached only through a break, so id is always the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
