/*
 * Binds R.layout.view_credit_empty_layout, exposing its ConstraintLayout root plus one ImageView
 * and one TextView as final fields. inflate creates the view and hands it to bind, which looks up
 * both children in a fixed order and fails with a NullPointerException naming the first one
 * absent. Instances come only from bind, since the constructor is private.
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


public final class ViewCreditEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCreditEmpty;

  @NonNull
  public final TextView tvCreditEmpty;

  @NonNull
  public static ViewCreditEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it instead, and it
    // dereferences parent, so a true flag with a null parent fails there.
    View view = inflater.inflate(R.layout.view_credit_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  private ViewCreditEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreditEmpty, @NonNull TextView tvCreditEmpty) {
    this.root = rootView;
    this.ivCreditEmpty = ivCreditEmpty;
    this.tvCreditEmpty = tvCreditEmpty;
  }

  @NonNull
  public static ViewCreditEmptyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // iv_credit_empty is checked before tv_credit_empty, so if both are missing the exception
    // reports iv_credit_empty.
    missingId: {
      id = R.id.iv_credit_empty;
      ImageView ivCreditEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditEmpty == null) {
        break missingId;
      }

      id = R.id.tv_credit_empty;
      TextView tvCreditEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the constructor's @NonNull contract
      // holds; the root must be a ConstraintLayout or the cast throws.
      return new ViewCreditEmptyLayoutBinding((ConstraintLayout) rootView, ivCreditEmpty,
          tvCreditEmpty);
    }
    // Reached only by a break, so id holds a child that was not found; getResourceName turns it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
