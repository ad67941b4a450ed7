/*
 * Binds the item_bill_detail layout, a ConstraintLayout root with three TextView instances and a
 * plain View. bind, reached directly or from inflate, looks up the four ids in order and returns a
 * binding holding all of them, or throws a NullPointerException naming the first id not found.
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


public final class ItemBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DetailBillAmount;

  @NonNull
  public final TextView DetailBillId;

  @NonNull
  public final TextView DetailBillPeriod;

  /**
   * Declared as View, so any view class under R.id.line satisfies bind; the three TextView fields
   * require their views to be TextView instances.
   */
  @NonNull
  public final View line;

  private ItemBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DetailBillAmount, @NonNull TextView DetailBillId,
      @NonNull TextView DetailBillPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.DetailBillAmount = DetailBillAmount;
    this.DetailBillId = DetailBillId;
    this.DetailBillPeriod = DetailBillPeriod;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, and the parent only
    // contributes layout params; addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so that a missing view can be named.
    int id;
    // Each assignment to id comes before its lookup, so on a break id is the one that failed; if
    // only line is absent, the three text views are found first and the message names line.
    missingId: {
      id = R.id._detail_bill_amount;
      TextView DetailBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (DetailBillAmount == null) {
        break missingId;
      }

      id = R.id._detail_bill_id;
      TextView DetailBillId = ViewBindings.findChildViewById(rootView, id);
      if (DetailBillId == null) {
        break missingId;
      }

      id = R.id._detail_bill_period;
      TextView DetailBillPeriod = ViewBindings.findChildViewById(rootView, id);
      if (DetailBillPeriod == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemBillDetailBinding((ConstraintLayout) rootView, DetailBillAmount, DetailBillId,
          DetailBillPeriod, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
