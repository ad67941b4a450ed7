/*
 * Wraps a view inflated from R.layout.view_bill_period_status and holds typed references to its
 * ConstraintLayout root, one ImageView and two TextViews, so callers reach these widgets through
 * fields rather than repeated lookups. Both inflate overloads end in bind, which resolves every
 * child by ID and builds the binding only once all three are present. The private constructor
 * means bind is the only way to get an instance, and the final fields tie each binding to the one
 * view tree it was built from.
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


public final class ViewBillPeriodStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivPeriodBill;

  @NonNull
  public final TextView tvBillStatusPeriod;

  @NonNull
  public final TextView tvPeriodStatus;

  @NonNull
  public static ViewBillPeriodStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillPeriodStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here;
    // attachToParent is carried out by the explicit addView below, which means parent must be
    // non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.view_bill_period_status, parent, false);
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

  private ViewBillPeriodStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPeriodBill, @NonNull TextView tvBillStatusPeriod,
      @NonNull TextView tvPeriodStatus) {
    this.root = rootView;
    this.ivPeriodBill = ivPeriodBill;
    this.tvBillStatusPeriod = tvBillStatusPeriod;
    this.tvPeriodStatus = tvPeriodStatus;
  }

  @NonNull
  public static ViewBillPeriodStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; if iv_period_bill is found but tv_bill_status_period is not, the
    // message names tv_bill_status_period.
    missingId: {
      id = R.id.iv_period_bill;
      ImageView ivPeriodBill = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodBill == null) {
        break missingId;
      }

      id = R.id.tv_bill_status_period;
      TextView tvBillStatusPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvBillStatusPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_status;
      TextView tvPeriodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewBillPeriodStatusBinding((ConstraintLayout) rootView, ivPeriodBill,
          tvBillStatusPeriod, tvPeriodStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
