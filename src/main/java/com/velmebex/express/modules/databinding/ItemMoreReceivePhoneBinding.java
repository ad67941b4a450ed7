/*
 * Binds the item_more_receive_phone layout, a ConstraintLayout root holding one ImageView and one
 * TextView. Both inflate overloads end in bind, which resolves the two children by ID and throws a
 * NullPointerException if either is absent. Otherwise it returns a binding whose fields never
 * change.
 */
package com.velmebex.express.modules.databinding;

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

public final class ItemMoreReceivePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imrDelete;

  @NonNull
  public final TextView imrPhone;

  private ItemMoreReceivePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imrDelete, @NonNull TextView imrPhone) {
    this.rootView = rootView;
    this.imrDelete = imrDelete;
    this.imrPhone = imrPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreReceivePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreReceivePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by addView below, so a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_receive_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreReceivePhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // imr_delete is checked first, so when both children are missing, the exception names
      // imr_delete.
      id = R.id.imr_delete;
      ImageView imrDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imrDelete == null) {
        break missingId;
      }

      id = R.id.imr_phone;
      TextView imrPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imrPhone == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ItemMoreReceivePhoneBinding((ConstraintLayout) rootView, imrDelete, imrPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
