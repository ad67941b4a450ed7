/*
 * Gives typed access to the views of one inflated view_month_bill_overdue_status tree: a
 * ConstraintLayout root and five TextViews, kept in final fields. inflate builds the tree and
 * delegates to bind. bind either returns a binding with every view present or throws, naming the
 * first id it could not find. ViewMonthBillPayStatusBinding also calls bind directly on an
 * included subtree found by id.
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


/**
 * Holds only view references, so each bind call on the same root yields a new object over the same
 * views.
 */
public final class ViewMonthBillOverdueStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billOverdueStatus;

  @NonNull
  public final TextView currentBalanceOverdue;

  @NonNull
  public final TextView overdueAmount;

  @NonNull
  public final TextView overdueAmountExplain;

  @NonNull
  public final TextView overdueExplain;

  private ViewMonthBillOverdueStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billOverdueStatus, @NonNull TextView currentBalanceOverdue,
      @NonNull TextView overdueAmount, @NonNull TextView overdueAmountExplain,
      @NonNull TextView overdueExplain) {
    this.rootView = rootView;
    this.billOverdueStatus = billOverdueStatus;
    this.currentBalanceOverdue = currentBalanceOverdue;
    this.overdueAmount = overdueAmount;
    this.overdueAmountExplain = overdueAmountExplain;
    this.overdueExplain = overdueExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthBillOverdueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthBillOverdueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_month_bill_overdue_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all five ids; when this is called from
   * ViewMonthBillPayStatusBinding, a failure here propagates out of that outer bind.
   */
  @NonNull
  public static ViewMonthBillOverdueStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Checked in this fixed order; if bill_overdue_status and overdue_explain are both absent,
      // only bill_overdue_status is reported.
      id = R.id.bill_overdue_status;
      TextView billOverdueStatus = ViewBindings.findChildViewById(rootView, id);
      if (billOverdueStatus == null) {
        break missingId;
      }

      id = R.id.current_balance_overdue;
      TextView currentBalanceOverdue = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceOverdue == null) {
        break missingId;
      }

      id = R.id.overdue_amount;
      TextView overdueAmount = ViewBindings.findChildViewById(rootView, id);
      if (overdueAmount == null) {
        break missingId;
      }

      id = R.id.overdue_amount_explain;
      TextView overdueAmountExplain = ViewBindings.findChildViewById(rootView, id);
      if (overdueAmountExplain == null) {
        break missingId;
      }

      id = R.id.overdue_explain;
      TextView overdueExplain = ViewBindings.findChildViewById(rootView, id);
      if (overdueExplain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the ConstraintLayout cast is the last check
      // that can fail.
      return new ViewMonthBillOverdueStatusBinding((ConstraintLayout) rootView, billOverdueStatus,
          currentBalanceOverdue, overdueAmount, overdueAmountExplain, overdueExplain);
    }
    // The message uses the package:type/entry resource name, so a missing overdue_amount is
    // reported as ending in id/overdue_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
