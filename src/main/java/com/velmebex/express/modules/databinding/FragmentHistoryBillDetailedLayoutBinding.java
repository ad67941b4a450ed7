/*
 * Gives typed, final references to the fifteen TextView children and the TitleBar of the
 * fragment_history_bill_detailed_layout layout, so callers use fields instead of repeated id
 * lookups. Both inflate overloads end in bind. bind resolves each id in a fixed order and then
 * either builds an instance through the private constructor or throws when a view is absent. The
 * root must be a ConstraintLayout, since bind casts it. Once built, an instance never changes:
 * every field is final and set only by the constructor.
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

public final class FragmentHistoryBillDetailedLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view that
   * bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView businessNo;

  @NonNull
  public final TextView businessNoTxt;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final TextView goodsTypeTxt;

  @NonNull
  public final TextView noUseView;

  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final TextView orderDescTxt;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView payMethodTxt;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payTimeTxt;

  @NonNull
  public final TextView paymentNo;

  @NonNull
  public final TextView paymentNoTxt;

  @NonNull
  public final TextView repayAmountBill;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself performs no checks.
   */
  private FragmentHistoryBillDetailedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessNo, @NonNull TextView businessNoTxt, @NonNull TextView goodsType,
      @NonNull TextView goodsTypeTxt, @NonNull TextView noUseView, @NonNull TextView orderDesc,
      @NonNull TextView orderDescTxt, @NonNull TextView payMethod, @NonNull TextView payMethodTxt,
      @NonNull TextView payStatus, @NonNull TextView payTime, @NonNull TextView payTimeTxt,
      @NonNull TextView paymentNo, @NonNull TextView paymentNoTxt, @NonNull TextView repayAmountBill,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.businessNo = businessNo;
    this.businessNoTxt = businessNoTxt;
    this.goodsType = goodsType;
    this.goodsTypeTxt = goodsTypeTxt;
    this.noUseView = noUseView;
    this.orderDesc = orderDesc;
    this.orderDescTxt = orderDescTxt;
    this.payMethod = payMethod;
    this.payMethodTxt = payMethodTxt;
    this.payStatus = payStatus;
    this.payTime = payTime;
    this.payTimeTxt = payTimeTxt;
    this.paymentNo = paymentNo;
    this.paymentNoTxt = paymentNoTxt;
    this.repayAmountBill = repayAmountBill;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBillDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the root is not attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBillDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while still returning the inflated root rather than the parent; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_history_bill_detailed_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because calling addView on a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already inside parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBillDetailedLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides which id is reported: if both
      // pay_time and titleBar are missing, the error names pay_time, because the block exits at
      // the first null.
      id = R.id.business_no;
      // findChildViewById returns the match already typed as the local's declared type, so a view
      // with this id but of another class fails with ClassCastException instead of producing a
      // null.
      TextView businessNo = ViewBindings.findChildViewById(rootView, id);
      if (businessNo == null) {
        break missingId;
      }

      id = R.id.business_no_txt;
      TextView businessNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (businessNoTxt == null) {
        break missingId;
      }

      id = R.id.goods_type;
      TextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.goods_type_txt;
      TextView goodsTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTxt == null) {
        break missingId;
      }

      id = R.id.no_use_view;
      TextView noUseView = ViewBindings.findChildViewById(rootView, id);
      if (noUseView == null) {
        break missingId;
      }

      id = R.id.order_desc;
      TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.order_desc_txt;
      TextView orderDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderDescTxt == null) {
        break missingId;
      }

      id = R.id.pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.pay_method_txt;
      TextView payMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTxt == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_time_txt;
      TextView payTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTxt == null) {
        break missingId;
      }

      id = R.id.payment_no;
      TextView paymentNo = ViewBindings.findChildViewById(rootView, id);
      if (paymentNo == null) {
        break missingId;
      }

      id = R.id.payment_no_txt;
      TextView paymentNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentNoTxt == null) {
        break missingId;
      }

      id = R.id.repay_amount_bill;
      TextView repayAmountBill = ViewBindings.findChildViewById(rootView, id);
      if (repayAmountBill == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentHistoryBillDetailedLayoutBinding((ConstraintLayout) rootView, businessNo,
          businessNoTxt, goodsType, goodsTypeTxt, noUseView, orderDesc, orderDescTxt, payMethod,
          payMethodTxt, payStatus, payTime, payTimeTxt, paymentNo, paymentNoTxt, repayAmountBill,
          titleBar);
    }
    // Reached only through break, so id holds the view that was null; getResourceName renders it
    // in package:type/entry form, ending in id/pay_time when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and inflate never hand back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
