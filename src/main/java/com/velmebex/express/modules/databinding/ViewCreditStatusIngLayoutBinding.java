/*
 * Gives typed access to the views of R.layout.view_credit_status_ing_layout: a ConstraintLayout
 * root, an ImageView and a TextView. Callers either inflate a fresh tree or call bind on an
 * existing one; both paths end in bind, which verifies the two children exist before the private
 * constructor stores them. A missing child stops binding with a NullPointerException carrying that
 * child's resource name.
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


public final class ViewCreditStatusIngLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCreditStatus;

  @NonNull
  public final TextView tvCreditStatus;

  @NonNull
  public static ViewCreditStatusIngLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditStatusIngLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView below attaches
    // the view before bind runs, and that call needs a non-null parent.
    View view = inflater.inflate(R.layout.view_credit_status_ing_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, so callers get the ConstraintLayout type without casting.
    return root;
  }

  private ViewCreditStatusIngLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreditStatus, @NonNull TextView tvCreditStatus) {
    this.root = rootView;
    this.ivCreditStatus = ivCreditStatus;
    this.tvCreditStatus = tvCreditStatus;
  }

  @NonNull
  public static ViewCreditStatusIngLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookups run in field order, iv_credit_status then tv_credit_status; a break skips the return
    // and falls through to the exception with id left at the failing lookup.
    missingId: {
      id = R.id.iv_credit_status;
      ImageView ivCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditStatus == null) {
        break missingId;
      }

      id = R.id.tv_credit_status;
      TextView tvCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditStatus == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException instead of the
      // missing-view error.
      return new ViewCreditStatusIngLayoutBinding((ConstraintLayout) rootView, ivCreditStatus,
          tvCreditStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
