/*
 * Holds typed references to the views of item_history_credit_bill_content_layout: a root
 * ConstraintLayout, three TextViews and two plain Views. Inflating goes through bind, which checks
 * all five children by ID, in field order, before calling the private constructor. So a returned
 * binding is always complete, and its fields never change.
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


public final class ItemHistoryCreditBillContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView HisAmountMonth;

  @NonNull
  public final TextView HisBillMonth;

  @NonNull
  public final TextView HisBillStatus;

  @NonNull
  public final View line;

  @NonNull
  public final View viewSplit;

  @NonNull
  public static ItemHistoryCreditBillContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCreditBillContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. It is added to the parent
    // afterwards, before bind runs, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.item_history_credit_bill_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to attach to a
    // container.
    return rootView;
  }

  private ItemHistoryCreditBillContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView HisAmountMonth, @NonNull TextView HisBillMonth,
      @NonNull TextView HisBillStatus, @NonNull View line, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.HisAmountMonth = HisAmountMonth;
    this.HisBillMonth = HisBillMonth;
    this.HisBillStatus = HisBillStatus;
    this.line = line;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ItemHistoryCreditBillContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and leaves id at the ID that failed. For example,
    // if the three TextViews are found but line is not, the exception names line and view_split is
    // not searched.
    missingId: {
      id = R.id._his_amount_month;
      TextView HisAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (HisAmountMonth == null) {
        break missingId;
      }

      id = R.id._his_bill_month;
      TextView HisBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (HisBillMonth == null) {
        break missingId;
      }

      id = R.id._his_bill_status;
      TextView HisBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (HisBillStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemHistoryCreditBillContentLayoutBinding((ConstraintLayout) rootView,
          HisAmountMonth, HisBillMonth, HisBillStatus, line, viewSplit);
    }
    // This is reached only after a break, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
