/*
 * Binds R.layout.view_credit_status_success_layout, whose ConstraintLayout root holds six
 * TextViews exposed as final fields. Views are created by inflate or supplied by the caller, and
 * in both cases bind looks up the six children in the order the fields are declared, building the
 * binding only when none is missing. On the first absent child it stops and throws a
 * NullPointerException naming that ID, so later lookups are never attempted. Instances exist only
 * through bind because the constructor is private.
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


public final class ViewCreditStatusSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView maxAmountSuccess;

  @NonNull
  public final TextView maxAmountSuccessTxt;

  @NonNull
  public final TextView repaymentDate;

  @NonNull
  public final TextView repaymentDateTxt;

  @NonNull
  public final TextView surplusAmount;

  @NonNull
  public final TextView surplusAmountTxt;

  @NonNull
  public static ViewCreditStatusSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditStatusSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, if given, only supplies layout
    // params, and the addView below attaches instead, requiring parent to be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.view_credit_status_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Same object bind received as rootView, narrowed to ConstraintLayout.
    return root;
  }

  private ViewCreditStatusSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxAmountSuccess, @NonNull TextView maxAmountSuccessTxt,
      @NonNull TextView repaymentDate, @NonNull TextView repaymentDateTxt,
      @NonNull TextView surplusAmount, @NonNull TextView surplusAmountTxt) {
    this.root = rootView;
    this.maxAmountSuccess = maxAmountSuccess;
    this.maxAmountSuccessTxt = maxAmountSuccessTxt;
    this.repaymentDate = repaymentDate;
    this.repaymentDateTxt = repaymentDateTxt;
    this.surplusAmount = surplusAmount;
    this.surplusAmountTxt = surplusAmountTxt;
  }

  @NonNull
  public static ViewCreditStatusSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // The six lookups share one id variable; for example, if max_amount_success and
    // max_amount_success_txt are found but repayment_date is not, the break leaves id at
    // R.id.repayment_date and the three remaining lookups are skipped.
    missingId: {
      id = R.id.max_amount_success;
      TextView maxAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountSuccess == null) {
        break missingId;
      }

      id = R.id.max_amount_success_txt;
      TextView maxAmountSuccessTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountSuccessTxt == null) {
        break missingId;
      }

      id = R.id.repayment_date;
      TextView repaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDate == null) {
        break missingId;
      }

      id = R.id.repayment_date_txt;
      TextView repaymentDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDateTxt == null) {
        break missingId;
      }

      id = R.id.surplus_amount;
      TextView surplusAmount = ViewBindings.findChildViewById(rootView, id);
      if (surplusAmount == null) {
        break missingId;
      }

      id = R.id.surplus_amount_txt;
      TextView surplusAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (surplusAmountTxt == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewCreditStatusSuccessLayoutBinding((ConstraintLayout) rootView, maxAmountSuccess,
          maxAmountSuccessTxt, repaymentDate, repaymentDateTxt, surplusAmount, surplusAmountTxt);
    }
    // Resolves the last assigned id, the child that was not found, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
