/*
 * Builds and holds typed references to every required view of the month-bill layout, so callers
 * reach them as fields instead of looking them up. Both inflate overloads create the view tree and
 * hand its root to bind. bind finds each view by its R.id in a fixed order, wraps three of them in
 * their own binding types, and passes all of them to the private constructor. A binding is either
 * complete, with every field non-null and never reassigned, or not created at all, because bind
 * throws on the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


/**
 * Implements ViewBinding, whose getRoot gives callers the layout root; all other views are exposed
 * as public final fields set once by the constructor.
 */
public final class FragmentMonthBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bOverdueAmount;

  @NonNull
  public final TextView bOverdueAmountTxt;

  @NonNull
  public final TextView bOverdueFee;

  @NonNull
  public final TextView bOverdueFeeTxt;

  @NonNull
  public final View bViewSplit;

  @NonNull
  public final ConstraintLayout clInstalmentList;

  /**
   * Holds the binding that ViewMonthBillPayStatusBinding.bind built from the view with id
   * cl_month_credit_status, not that view itself.
   */
  @NonNull
  public final ViewMonthBillPayStatusBinding clMonthCreditStatus;

  @NonNull
  public final TextView currentBillCount;

  @NonNull
  public final TextView currentBillLabel;

  @NonNull
  public final TextView instalmentBillLabel;

  @NonNull
  public final ConstraintLayout layoutMonthBtn;

  @NonNull
  public final Button layoutMonthBtnOverdue;

  @NonNull
  public final View line;

  /**
   * Binding built by ViewCreditEmptyLayoutBinding.bind from the view with id
   * month_view_empty_data; the overdue-bill binding in this package wraps its own empty-data view
   * with the same type.
   */
  @NonNull
  public final ViewCreditEmptyLayoutBinding monthViewEmptyData;

  @NonNull
  public final ConstraintLayout monthViewRealData;

  /**
   * Binding built by ViewBillButtonBottomLayoutBinding.bind from the view with id
   * normal_month_btn.
   */
  @NonNull
  public final ViewBillButtonBottomLayoutBinding normalMonthBtn;

  @NonNull
  public final ConstraintLayout overdueView;

  @NonNull
  public final TextView recordPeriod;

  @NonNull
  public final RecyclerView rvConsumeDetailsGroups;

  @NonNull
  public final RecyclerView rvInstalmentList;

  @NonNull
  public final NestedScrollView svBillContent;

  @NonNull
  public final TitleBar titleMonthBill;

  /**
   * Private so that an instance only comes from bind, which has null-checked every argument; the
   * constructor stores the references and performs no lookups of its own.
   */
  private FragmentMonthBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bOverdueAmount, @NonNull TextView bOverdueAmountTxt,
      @NonNull TextView bOverdueFee, @NonNull TextView bOverdueFeeTxt, @NonNull View bViewSplit,
      @NonNull ConstraintLayout clInstalmentList,
      @NonNull ViewMonthBillPayStatusBinding clMonthCreditStatus,
      @NonNull TextView currentBillCount, @NonNull TextView currentBillLabel,
      @NonNull TextView instalmentBillLabel, @NonNull ConstraintLayout layoutMonthBtn,
      @NonNull Button layoutMonthBtnOverdue, @NonNull View line,
      @NonNull ViewCreditEmptyLayoutBinding monthViewEmptyData,
      @NonNull ConstraintLayout monthViewRealData,
      @NonNull ViewBillButtonBottomLayoutBinding normalMonthBtn,
      @NonNull ConstraintLayout overdueView, @NonNull TextView recordPeriod,
      @NonNull RecyclerView rvConsumeDetailsGroups, @NonNull RecyclerView rvInstalmentList,
      @NonNull NestedScrollView svBillContent, @NonNull TitleBar titleMonthBill) {
    this.rootView = rootView;
    this.bOverdueAmount = bOverdueAmount;
    this.bOverdueAmountTxt = bOverdueAmountTxt;
    this.bOverdueFee = bOverdueFee;
    this.bOverdueFeeTxt = bOverdueFeeTxt;
    this.bViewSplit = bViewSplit;
    this.clInstalmentList = clInstalmentList;
    this.clMonthCreditStatus = clMonthCreditStatus;
    this.currentBillCount = currentBillCount;
    this.currentBillLabel = currentBillLabel;
    this.instalmentBillLabel = instalmentBillLabel;
    this.layoutMonthBtn = layoutMonthBtn;
    this.layoutMonthBtnOverdue = layoutMonthBtnOverdue;
    this.line = line;
    this.monthViewEmptyData = monthViewEmptyData;
    this.monthViewRealData = monthViewRealData;
    this.normalMonthBtn = normalMonthBtn;
    this.overdueView = overdueView;
    this.recordPeriod = recordPeriod;
    this.rvConsumeDetailsGroups = rvConsumeDetailsGroups;
    this.rvInstalmentList = rvInstalmentList;
    this.svBillContent = svBillContent;
    this.titleMonthBill = titleMonthBill;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add it to one itself.
   */
  @NonNull
  public static FragmentMonthBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root; attachToParent true
   * needs a non-null parent, because the add goes through parent.addView.
   */
  @NonNull
  public static FragmentMonthBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the
    // layout root, and bind would then receive parent rather than the root.
    View root = inflater.inflate(R.layout.fragment_month_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown while the new root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Looks only below rootView: ViewBindings.findChildViewById searches rootView's descendants, not
   * rootView itself, and each result is typed to the local it fills.
   */
  @NonNull
  public static FragmentMonthBillLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so id names the view being checked when the block is
      // left. Example: with b_overdue_amount present and b_overdue_amount_txt absent, the second
      // step breaks with id = R.id.b_overdue_amount_txt, the message names that resource, and
      // later views are never looked up.
      id = R.id.b_overdue_amount;
      TextView bOverdueAmount = ViewBindings.findChildViewById(rootView, id);
      if (bOverdueAmount == null) {
        break missingId;
      }

      id = R.id.b_overdue_amount_txt;
      TextView bOverdueAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (bOverdueAmountTxt == null) {
        break missingId;
      }

      id = R.id.b_overdue_fee;
      TextView bOverdueFee = ViewBindings.findChildViewById(rootView, id);
      if (bOverdueFee == null) {
        break missingId;
      }

      id = R.id.b_overdue_fee_txt;
      TextView bOverdueFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (bOverdueFeeTxt == null) {
        break missingId;
      }

      id = R.id.b_view_split;
      View bViewSplit = ViewBindings.findChildViewById(rootView, id);
      if (bViewSplit == null) {
        break missingId;
      }

      id = R.id.cl_instalment_list;
      ConstraintLayout clInstalmentList = ViewBindings.findChildViewById(rootView, id);
      if (clInstalmentList == null) {
        break missingId;
      }

      id = R.id.cl_month_credit_status;
      // Found as a plain View and null-checked first; only then is it turned into its own binding,
      // so a null here is reported under cl_month_credit_status.
      View clMonthCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (clMonthCreditStatus == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups run; if one of them fails, it is
      // discarded along with the exception.
      ViewMonthBillPayStatusBinding binding_clMonthCreditStatus = ViewMonthBillPayStatusBinding.bind(clMonthCreditStatus);

      id = R.id.current_bill_count;
      TextView currentBillCount = ViewBindings.findChildViewById(rootView, id);
      if (currentBillCount == null) {
        break missingId;
      }

      id = R.id.current_bill_label;
      TextView currentBillLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBillLabel == null) {
        break missingId;
      }

      id = R.id.instalment_bill_label;
      TextView instalmentBillLabel = ViewBindings.findChildViewById(rootView, id);
      if (instalmentBillLabel == null) {
        break missingId;
      }

      id = R.id.layout_month_btn;
      ConstraintLayout layoutMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthBtn == null) {
        break missingId;
      }

      id = R.id.layout_month_btn_overdue;
      Button layoutMonthBtnOverdue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthBtnOverdue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.month_view_empty_data;
      View monthViewEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (monthViewEmptyData == null) {
        break missingId;
      }
      ViewCreditEmptyLayoutBinding binding_monthViewEmptyData = ViewCreditEmptyLayoutBinding.bind(monthViewEmptyData);

      id = R.id.month_view_real_data;
      ConstraintLayout monthViewRealData = ViewBindings.findChildViewById(rootView, id);
      if (monthViewRealData == null) {
        break missingId;
      }

      id = R.id.normal_month_btn;
      View normalMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalMonthBtn == null) {
        break missingId;
      }
      ViewBillButtonBottomLayoutBinding binding_normalMonthBtn = ViewBillButtonBottomLayoutBinding.bind(normalMonthBtn);

      id = R.id.overdue_view;
      ConstraintLayout overdueView = ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.record_period;
      TextView recordPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recordPeriod == null) {
        break missingId;
      }

      id = R.id.rv_consume_details_groups;
      RecyclerView rvConsumeDetailsGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvConsumeDetailsGroups == null) {
        break missingId;
      }

      id = R.id.rv_instalment_list;
      RecyclerView rvInstalmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalmentList == null) {
        break missingId;
      }

      id = R.id.sv_bill_content;
      NestedScrollView svBillContent = ViewBindings.findChildViewById(rootView, id);
      if (svBillContent == null) {
        break missingId;
      }

      id = R.id.title_month_bill;
      TitleBar titleMonthBill = ViewBindings.findChildViewById(rootView, id);
      if (titleMonthBill == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMonthBillLayoutBinding((ConstraintLayout) rootView, bOverdueAmount,
          bOverdueAmountTxt, bOverdueFee, bOverdueFeeTxt, bViewSplit, clInstalmentList,
          binding_clMonthCreditStatus, currentBillCount, currentBillLabel, instalmentBillLabel,
          layoutMonthBtn, layoutMonthBtnOverdue, line, binding_monthViewEmptyData,
          monthViewRealData, binding_normalMonthBtn, overdueView, recordPeriod,
          rvConsumeDetailsGroups, rvInstalmentList, svBillContent, titleMonthBill);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with NullPointerException rather than a null field, so no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
