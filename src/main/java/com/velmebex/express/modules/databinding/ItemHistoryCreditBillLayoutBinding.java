/*
 * Binds the item_history_credit_bill_layout layout: a root ConstraintLayout holding a TextView and
 * a RecyclerView. Both inflate overloads lead to bind, which requires the two children by ID and
 * throws naming the first absent one. So a built binding has both fields set.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ItemHistoryCreditBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView HistoryYear;

  @NonNull
  public final RecyclerView RvHistoryBillDetail;

  @NonNull
  public static ItemHistoryCreditBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCreditBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_credit_bill_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemHistoryCreditBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView HistoryYear, @NonNull RecyclerView RvHistoryBillDetail) {
    this.rootView = rootView;
    this.HistoryYear = HistoryYear;
    this.RvHistoryBillDetail = RvHistoryBillDetail;
  }

  @NonNull
  public static ItemHistoryCreditBillLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing _history_year is reported even if _rv_history_bill_detail
    // is also missing. This is because the break happens before the second search.
    missingId: {
      id = R.id._history_year;
      TextView HistoryYear = ViewBindings.findChildViewById(rootView, id);
      if (HistoryYear == null) {
        break missingId;
      }

      id = R.id._rv_history_bill_detail;
      RecyclerView RvHistoryBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (RvHistoryBillDetail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ItemHistoryCreditBillLayoutBinding((ConstraintLayout) rootView, HistoryYear,
          RvHistoryBillDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
