/*
 * Binds the insurance_layout tree: a ConstraintLayout root, four TextViews and one ImageView. The
 * root is exposed twice, through getRoot and through the public InsuranceLayout field, and both
 * refer to the same instance. Inflation paths feed bind, which looks up each child in order and
 * throws on the first one missing. InsuranceLayout is the only field taken without a lookup.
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

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsuranceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ExplainPrice;

  @NonNull
  public final ConstraintLayout InsuranceLayout;

  @NonNull
  public final TextView InsurancePrice;

  @NonNull
  public final ImageView RightButton;

  @NonNull
  public final TextView feeTips;

  @NonNull
  public final TextView feeTipsDetail;

  private InsuranceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ExplainPrice, @NonNull ConstraintLayout InsuranceLayout,
      @NonNull TextView InsurancePrice, @NonNull ImageView RightButton,
      @NonNull TextView feeTips, @NonNull TextView feeTipsDetail) {
    this.rootView = rootView;
    this.ExplainPrice = ExplainPrice;
    this.InsuranceLayout = InsuranceLayout;
    this.InsurancePrice = InsurancePrice;
    this.RightButton = RightButton;
    this.feeTips = feeTips;
    this.feeTipsDetail = feeTipsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id._explain_price;
      TextView ExplainPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ExplainPrice == null) {
        break missingId;
      }

      // The InsuranceLayout value is the root itself, so it is cast here instead of searched for
      // and can never be the id reported as missing. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after ExplainPrice has already been found.
      ConstraintLayout insuranceLayout = (ConstraintLayout) rootView;

      id = R.id._insurance_price;
      TextView InsurancePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (InsurancePrice == null) {
        break missingId;
      }

      id = R.id._right_button;
      ImageView RightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (RightButton == null) {
        break missingId;
      }

      id = R.id.fee_tips;
      TextView feeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeTips == null) {
        break missingId;
      }

      id = R.id.fee_tips_detail;
      TextView feeTipsDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeTipsDetail == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and InsuranceLayout are the same
      // instance.
      return new InsuranceLayoutBinding((ConstraintLayout) rootView, ExplainPrice,
          insuranceLayout, InsurancePrice, RightButton, feeTips, feeTipsDetail);
    }
    // For example, if the lookups for ExplainPrice, InsurancePrice and RightButton succeed but
    // fee_tips is absent, id equals R.id.fee_tips and its resource name is reported, while
    // fee_tips_detail is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
