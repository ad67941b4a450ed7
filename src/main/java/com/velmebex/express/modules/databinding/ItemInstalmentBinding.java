/*
 * Wraps the item_instalment layout: a root ConstraintLayout with three TextViews and a View found
 * by the ID line. Construction goes only through bind, which resolves the four children in order
 * and throws if one is absent. So the public fields are always non-null and fixed after creation.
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


public final class ItemInstalmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView InstalmentBillAmount;

  @NonNull
  public final TextView InstalmentBillMonth;

  @NonNull
  public final TextView InstalmentBillPeriod;

  @NonNull
  public final View line;

  @NonNull
  public static ItemInstalmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instalment, parent, false);
    // A null parent here, with attachToParent true, makes addView throw a NullPointerException.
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

  private ItemInstalmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView InstalmentBillAmount, @NonNull TextView InstalmentBillMonth,
      @NonNull TextView InstalmentBillPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.InstalmentBillAmount = InstalmentBillAmount;
    this.InstalmentBillMonth = InstalmentBillMonth;
    this.InstalmentBillPeriod = InstalmentBillPeriod;
    this.line = line;
  }

  @NonNull
  public static ItemInstalmentBinding bind(@NonNull View rootView) {
    int id;
    // If _instalment_bill_month is missing, id already holds that ID when the block is left. The
    // message names it, and _instalment_bill_period and line are not searched.
    missingId: {
      id = R.id._instalment_bill_amount;
      TextView InstalmentBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (InstalmentBillAmount == null) {
        break missingId;
      }

      id = R.id._instalment_bill_month;
      TextView InstalmentBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (InstalmentBillMonth == null) {
        break missingId;
      }

      id = R.id._instalment_bill_period;
      TextView InstalmentBillPeriod = ViewBindings.findChildViewById(rootView, id);
      if (InstalmentBillPeriod == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ItemInstalmentBinding((ConstraintLayout) rootView, InstalmentBillAmount,
          InstalmentBillMonth, InstalmentBillPeriod, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
