/*
 * Binds the item_overdue_bill_detail_layout layout: three TextViews and two plain Views under a
 * ConstraintLayout root. inflate builds the tree, bind resolves each child by ID in a fixed order,
 * and the private constructor stores the results in final fields. The binding then exposes those
 * fields together with getRoot. A layout that lacks any of the five IDs makes bind throw rather
 * than return a partial binding.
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

public final class ItemOverdueBillDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Overdue fields map to IDs that begin with an underscore, here _overdue_amount_month.
   * Search the layout by those IDs, not by the field names.
   */
  @NonNull
  public final TextView OverdueAmountMonth;

  @NonNull
  public final TextView OverdueBillDays;

  @NonNull
  public final TextView OverdueBillMonth;

  /**
   * line and viewSplit accept any view type, because bind applies no cast to them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View viewSplit;

  private ItemOverdueBillDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OverdueAmountMonth, @NonNull TextView OverdueBillDays,
      @NonNull TextView OverdueBillMonth, @NonNull View line, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.OverdueAmountMonth = OverdueAmountMonth;
    this.OverdueBillDays = OverdueBillDays;
    this.OverdueBillMonth = OverdueBillMonth;
    this.line = line;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverdueBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the explicit addView that follows attaches
    // the root when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_overdue_bill_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueBillDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Take _overdue_bill_days as absent: the first check passes, id becomes
      // R.id._overdue_bill_days, the second check breaks, and the message names that ID.
      id = R.id._overdue_amount_month;
      TextView OverdueAmountMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (OverdueAmountMonth == null) {
        break missingId;
      }

      id = R.id._overdue_bill_days;
      TextView OverdueBillDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (OverdueBillDays == null) {
        break missingId;
      }

      id = R.id._overdue_bill_month;
      TextView OverdueBillMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (OverdueBillMonth == null) {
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

      // Reached only with all five views found; the root cast needs a ConstraintLayout.
      return new ItemOverdueBillDetailLayoutBinding((ConstraintLayout) rootView,
          OverdueAmountMonth, OverdueBillDays, OverdueBillMonth, line, viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
