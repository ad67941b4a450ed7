/*
 * Binds the six required child views of the fragment_repayment_sueccess_layout layout to final
 * fields. Either inflate method inflates the layout and passes its root to bind. bind looks up
 * each id in order, stops at the first one it cannot find, and throws with that id's resource
 * name; otherwise it builds the instance. getRoot returns the ConstraintLayout root, and the
 * object holds no state beyond these references.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentRepaymentSueccessLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button billDetails;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView paySuccess;

  @NonNull
  public final TextView repayOnTimeRemind;

  /**
   * Declared as a TextView even though it sits beside the Button bill_details, so the layout's
   * return_home view must be a TextView or subclass for bind to succeed.
   */
  @NonNull
  public final TextView returnHome;

  private FragmentRepaymentSueccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button billDetails, @NonNull TextView merchant, @NonNull TextView payAmount,
      @NonNull TextView paySuccess, @NonNull TextView repayOnTimeRemind,
      @NonNull TextView returnHome) {
    this.rootView = rootView;
    this.billDetails = billDetails;
    this.merchant = merchant;
    this.payAmount = payAmount;
    this.paySuccess = paySuccess;
    this.repayOnTimeRemind = repayOnTimeRemind;
    this.returnHome = returnHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentSueccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentSueccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so the returned view is the layout root that
    // bind expects. The attaching below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repayment_sueccess_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentSueccessLayoutBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup exits this block early; only a full run of all six lookups reaches the
    // constructor call.
    missingId: {
      id = R.id.bill_details;
      Button billDetails = ViewBindings.findChildViewById(rootView, id);
      if (billDetails == null) {
        break missingId;
      }

      id = R.id.merchant;
      TextView merchant = ViewBindings.findChildViewById(rootView, id);
      if (merchant == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      // The id is pay_success_ with a trailing underscore, and the code must use that exact name
      // to find the view.
      id = R.id.pay_success_;
      TextView paySuccess = ViewBindings.findChildViewById(rootView, id);
      if (paySuccess == null) {
        break missingId;
      }

      id = R.id.repay_on_time_remind;
      TextView repayOnTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (repayOnTimeRemind == null) {
        break missingId;
      }

      id = R.id.return_home;
      TextView returnHome = ViewBindings.findChildViewById(rootView, id);
      if (returnHome == null) {
        break missingId;
      }

      return new FragmentRepaymentSueccessLayoutBinding((ConstraintLayout) rootView, billDetails,
          merchant, payAmount, paySuccess, repayOnTimeRemind, returnHome);
    }
    // Example: if the first four views are found but repay_on_time_remind is not, id is
    // R.id.repay_on_time_remind, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
