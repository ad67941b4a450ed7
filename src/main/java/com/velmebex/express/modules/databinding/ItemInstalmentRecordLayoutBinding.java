/*
 * Binds the item_instalment_record_layout layout: its root ConstraintLayout, a nested
 * ConstraintLayout and three TextViews. bind searches for the four children by ID in order and
 * builds the binding only when all exist. Otherwise it throws with the first missing ID's resource
 * name. inflate always ends in bind.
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


public final class ItemInstalmentRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, separate from rootView and found by _layout_record.
   */
  @NonNull
  public final ConstraintLayout LayoutRecord;

  @NonNull
  public final TextView PayedAmount;

  @NonNull
  public final TextView RepayDate;

  @NonNull
  public final TextView RepayType;

  @NonNull
  public static ItemInstalmentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalmentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instalment_record_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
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

  private ItemInstalmentRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutRecord, @NonNull TextView PayedAmount,
      @NonNull TextView RepayDate, @NonNull TextView RepayType) {
    this.rootView = rootView;
    this.LayoutRecord = LayoutRecord;
    this.PayedAmount = PayedAmount;
    this.RepayDate = RepayDate;
    this.RepayType = RepayType;
  }

  @NonNull
  public static ItemInstalmentRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, with _layout_record present but _payed_amount absent, id holds _payed_amount
    // when the break runs, and _repay_date and _repay_type are not searched.
    missingId: {
      id = R.id._layout_record;
      ConstraintLayout LayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRecord == null) {
        break missingId;
      }

      id = R.id._payed_amount;
      TextView PayedAmount = ViewBindings.findChildViewById(rootView, id);
      if (PayedAmount == null) {
        break missingId;
      }

      id = R.id._repay_date;
      TextView RepayDate = ViewBindings.findChildViewById(rootView, id);
      if (RepayDate == null) {
        break missingId;
      }

      id = R.id._repay_type;
      TextView RepayType = ViewBindings.findChildViewById(rootView, id);
      if (RepayType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInstalmentRecordLayoutBinding((ConstraintLayout) rootView, LayoutRecord,
          PayedAmount, RepayDate, RepayType);
    }
    // This is reached only by a break, and it turns the missing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
