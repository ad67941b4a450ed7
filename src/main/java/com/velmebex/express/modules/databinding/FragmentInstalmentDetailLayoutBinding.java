/*
 * Gives typed, final references to twelve views of the fragment_instalment_detail_layout layout.
 * Among them are a TitleBar, six TextViews, a nested ConstraintLayout, a Button, a RecyclerView, a
 * NestedScrollView and a plain View. Both inflate overloads finish in bind, which looks up every
 * id in a fixed order. At the first absent id it throws a NullPointerException naming it; when all
 * twelve are found, the private constructor stores them. The root itself must be a
 * ConstraintLayout, because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.titlebar.TitleBar;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentInstalmentDetailLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view handed to bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar idTitleBar;

  @NonNull
  public final TextView installmentBalance;

  @NonNull
  public final TextView installmentBalanceExplain;

  @NonNull
  public final TextView installmentBalanceTxt;

  @NonNull
  public final TextView installmentRepaymentRecord;

  /**
   * A second ConstraintLayout, found by id among the root's descendants; it is a separate object
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutInstalment1;

  @NonNull
  public final Button payOff;

  @NonNull
  public final TextView remainingPrincipal;

  @NonNull
  public final TextView remainingPrincipalTxt;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final NestedScrollView svBillContent;

  /**
   * Typed only as View, so bind accepts any view class under this id and callers get only View
   * methods from the field.
   */
  @NonNull
  public final View viewDetail1;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * constructor only stores its arguments.
   */
  private FragmentInstalmentDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar idTitleBar, @NonNull TextView installmentBalance,
      @NonNull TextView installmentBalanceExplain, @NonNull TextView installmentBalanceTxt,
      @NonNull TextView installmentRepaymentRecord, @NonNull ConstraintLayout layoutInstalment1,
      @NonNull Button payOff, @NonNull TextView remainingPrincipal,
      @NonNull TextView remainingPrincipalTxt, @NonNull RecyclerView rvRecord,
      @NonNull NestedScrollView svBillContent, @NonNull View viewDetail1) {
    this.rootView = rootView;
    this.idTitleBar = idTitleBar;
    this.installmentBalance = installmentBalance;
    this.installmentBalanceExplain = installmentBalanceExplain;
    this.installmentBalanceTxt = installmentBalanceTxt;
    this.installmentRepaymentRecord = installmentRepaymentRecord;
    this.layoutInstalment1 = layoutInstalment1;
    this.payOff = payOff;
    this.remainingPrincipal = remainingPrincipal;
    this.remainingPrincipalTxt = remainingPrincipalTxt;
    this.rvRecord = rvRecord;
    this.svBillContent = svBillContent;
    this.viewDetail1 = viewDetail1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalmentDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes yield no layout params and
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachToRoot false so the inflated root is
    // returned; attaching happens below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_instalment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The lookups run in this order, which fixes the reported id: if both pay_off and
      // view_detail_1 are missing, the message names pay_off.
      id = R.id.id_titleBar;
      // The result is cast to the declared local type, so a view with this id but another class
      // throws ClassCastException rather than reaching the null check.
      TitleBar idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = R.id.installment_balance;
      TextView installmentBalance = ViewBindings.findChildViewById(rootView, id);
      if (installmentBalance == null) {
        break missingId;
      }

      id = R.id.installment_balance_explain;
      TextView installmentBalanceExplain = ViewBindings.findChildViewById(rootView, id);
      if (installmentBalanceExplain == null) {
        break missingId;
      }

      id = R.id.installment_balance_txt;
      TextView installmentBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentBalanceTxt == null) {
        break missingId;
      }

      id = R.id.installment_repayment_record;
      TextView installmentRepaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (installmentRepaymentRecord == null) {
        break missingId;
      }

      id = R.id.layout_instalment_1;
      ConstraintLayout layoutInstalment1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalment1 == null) {
        break missingId;
      }

      id = R.id.pay_off;
      Button payOff = ViewBindings.findChildViewById(rootView, id);
      if (payOff == null) {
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

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.sv_bill_content;
      NestedScrollView svBillContent = ViewBindings.findChildViewById(rootView, id);
      if (svBillContent == null) {
        break missingId;
      }

      id = R.id.view_detail_1;
      View viewDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentInstalmentDetailLayoutBinding((ConstraintLayout) rootView, idTitleBar,
          installmentBalance, installmentBalanceExplain, installmentBalanceTxt,
          installmentRepaymentRecord, layoutInstalment1, payOff, remainingPrincipal,
          remainingPrincipalTxt, rvRecord, svBillContent, viewDetail1);
    }
    // Only reached through break, so id is the first missing view's id, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
