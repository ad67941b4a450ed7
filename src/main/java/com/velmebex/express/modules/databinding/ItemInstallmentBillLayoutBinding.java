/*
 * Binds the item_installment_bill_layout layout, giving a root ConstraintLayout, five TextViews
 * and one View as final fields. bind runs the six ID lookups in field order and calls the private
 * constructor only when all succeed. Otherwise it throws a NullPointerException with the missing
 * view's resource name. Both inflate overloads return through bind.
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


public final class ItemInstallmentBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView IbInstalmentDate;

  @NonNull
  public final TextView IbInstalmentFee;

  @NonNull
  public final TextView IbInstalmentMoney;

  @NonNull
  public final TextView IbInstalmentPhase;

  @NonNull
  public final TextView IbStatus;

  @NonNull
  public final View line;

  @NonNull
  public static ItemInstallmentBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent while returning the root itself. The manual addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_installment_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, the same object that was cast from the view it was given.
    return rootView;
  }

  private ItemInstallmentBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView IbInstalmentDate, @NonNull TextView IbInstalmentFee,
      @NonNull TextView IbInstalmentMoney, @NonNull TextView IbInstalmentPhase,
      @NonNull TextView IbStatus, @NonNull View line) {
    this.rootView = rootView;
    this.IbInstalmentDate = IbInstalmentDate;
    this.IbInstalmentFee = IbInstalmentFee;
    this.IbInstalmentMoney = IbInstalmentMoney;
    this.IbInstalmentPhase = IbInstalmentPhase;
    this.IbStatus = IbStatus;
    this.line = line;
  }

  @NonNull
  public static ItemInstallmentBillLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable, updated before each search, so the error reports exactly
    // the first gap. For example, a layout lacking both _ib_status and line reports _ib_status,
    // because the search stops there.
    missingId: {
      id = R.id._ib_instalment_date;
      TextView IbInstalmentDate = ViewBindings.findChildViewById(rootView, id);
      if (IbInstalmentDate == null) {
        break missingId;
      }

      id = R.id._ib_instalment_fee;
      TextView IbInstalmentFee = ViewBindings.findChildViewById(rootView, id);
      if (IbInstalmentFee == null) {
        break missingId;
      }

      id = R.id._ib_instalment_money;
      TextView IbInstalmentMoney = ViewBindings.findChildViewById(rootView, id);
      if (IbInstalmentMoney == null) {
        break missingId;
      }

      id = R.id._ib_instalment_phase;
      TextView IbInstalmentPhase = ViewBindings.findChildViewById(rootView, id);
      if (IbInstalmentPhase == null) {
        break missingId;
      }

      id = R.id._ib_status;
      TextView IbStatus = ViewBindings.findChildViewById(rootView, id);
      if (IbStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInstallmentBillLayoutBinding((ConstraintLayout) rootView, IbInstalmentDate,
          IbInstalmentFee, IbInstalmentMoney, IbInstalmentPhase, IbStatus, line);
    }
    // This is reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
