/*
 * Holds typed references to the eleven required child views of the
 * fragment_instalment_repayment_layout layout and to its ConstraintLayout root. Both inflate
 * methods end in bind, and bind can also be called directly on a view that is already inflated.
 * bind looks up every view by id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws, so a constructed binding never holds a null field. Every field is
 * final and set once, so the bound views cannot change after binding.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentInstalmentRepaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmRepay;

  @NonNull
  public final TextView installmentFee;

  @NonNull
  public final TextView installmentFeeTxt;

  @NonNull
  public final TitleBar installmentRepaymentTitle;

  @NonNull
  public final TextView payOffFee;

  @NonNull
  public final TextView payOffFeeTxt;

  @NonNull
  public final TextView remainingPrincipal;

  @NonNull
  public final TextView remainingPrincipalTxt;

  @NonNull
  public final TextView shouldRepayAmount;

  @NonNull
  public final TextView shouldRepayAmountTxt;

  @NonNull
  public final TextView thinkLater;

  /**
   * Private, so bind is the only way to build an instance; it only stores arguments that bind has
   * already checked for null.
   */
  private FragmentInstalmentRepaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmRepay, @NonNull TextView installmentFee,
      @NonNull TextView installmentFeeTxt, @NonNull TitleBar installmentRepaymentTitle,
      @NonNull TextView payOffFee, @NonNull TextView payOffFeeTxt,
      @NonNull TextView remainingPrincipal, @NonNull TextView remainingPrincipalTxt,
      @NonNull TextView shouldRepayAmount, @NonNull TextView shouldRepayAmountTxt,
      @NonNull TextView thinkLater) {
    this.rootView = rootView;
    this.confirmRepay = confirmRepay;
    this.installmentFee = installmentFee;
    this.installmentFeeTxt = installmentFeeTxt;
    this.installmentRepaymentTitle = installmentRepaymentTitle;
    this.payOffFee = payOffFee;
    this.payOffFeeTxt = payOffFeeTxt;
    this.remainingPrincipal = remainingPrincipal;
    this.remainingPrincipalTxt = remainingPrincipalTxt;
    this.shouldRepayAmount = shouldRepayAmount;
    this.shouldRepayAmountTxt = shouldRepayAmountTxt;
    this.thinkLater = thinkLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalmentRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no layout parameters from a parent to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: parent only supplies
    // layout parameters, and the addView below does the attaching. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_instalment_repayment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentRepaymentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if confirm_repay is found but installment_fee is not, the message names
      // installment_fee and no later id is looked up.
      id = R.id.confirm_repay;
      TextView confirmRepay = ViewBindings.findChildViewById(rootView, id);
      if (confirmRepay == null) {
        break missingId;
      }

      id = R.id.installment_fee;
      TextView installmentFee = ViewBindings.findChildViewById(rootView, id);
      if (installmentFee == null) {
        break missingId;
      }

      id = R.id.installment_fee_txt;
      TextView installmentFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentFeeTxt == null) {
        break missingId;
      }

      id = R.id.installment_repayment_title;
      // findChildViewById returns a generic type, so a view with this id that is not a TitleBar
      // throws ClassCastException on assignment instead of returning null.
      TitleBar installmentRepaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentRepaymentTitle == null) {
        break missingId;
      }

      id = R.id.pay_off_fee;
      TextView payOffFee = ViewBindings.findChildViewById(rootView, id);
      if (payOffFee == null) {
        break missingId;
      }

      id = R.id.pay_off_fee_txt;
      TextView payOffFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (payOffFeeTxt == null) {
        break missingId;
      }

      id = R.id.remaining_principal;
      TextView remainingPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (remainingPrincipal == null) {
        break missingId;
      }

      id = R.id.remaining_principal_txt;
      TextView remainingPrincipalTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainingPrincipalTxt == null) {
        break missingId;
      }

      id = R.id.should_repay_amount;
      TextView shouldRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (shouldRepayAmount == null) {
        break missingId;
      }

      id = R.id.should_repay_amount_txt;
      TextView shouldRepayAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (shouldRepayAmountTxt == null) {
        break missingId;
      }

      id = R.id.think_later;
      TextView thinkLater = ViewBindings.findChildViewById(rootView, id);
      if (thinkLater == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, even after every child lookup has succeeded.
      return new FragmentInstalmentRepaymentLayoutBinding((ConstraintLayout) rootView, confirmRepay,
          installmentFee, installmentFeeTxt, installmentRepaymentTitle, payOffFee, payOffFeeTxt,
          remainingPrincipal, remainingPrincipalTxt, shouldRepayAmount, shouldRepayAmountTxt,
          thinkLater);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
