/*
 * Binds the views of fragment_bill_layout to typed fields for a screen with labels, two
 * RecyclerViews, a NestedScrollView and several ConstraintLayout containers. inflate builds the
 * tree and passes its root to bind, which checks fourteen ids in a fixed order and stores each
 * view found. Three of those views are not stored directly but wrapped in their own binding types,
 * so their children are reached through those nested bindings. bind either returns an instance
 * built from fourteen successful lookups or throws naming the first id that was not found.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCreditBtnPayment;

  /**
   * Holds a ViewBillPayStatusBinding built from the view found at cl_credit_status; the raw view
   * itself is not kept as a field.
   */
  @NonNull
  public final ViewBillPayStatusBinding clCreditStatus;

  @NonNull
  public final ConstraintLayout clInstalmentList;

  @NonNull
  public final TextView currentBillCount;

  @NonNull
  public final TextView currentBillLabel;

  @NonNull
  public final TextView instalmentBillLabel;

  /**
   * Typed only as View, so bind makes no widget-specific cast for line.
   */
  @NonNull
  public final View line;

  /**
   * Likewise a nested binding, built from the view found at normal_month_btn.
   */
  @NonNull
  public final ViewBillButtonBottomLayoutBinding normalMonthBtn;

  @NonNull
  public final TextView recordPeriod;

  @NonNull
  public final RecyclerView rvConsumeDetailsGroups;

  @NonNull
  public final RecyclerView rvInstalmentList;

  @NonNull
  public final NestedScrollView svBillContent;

  /**
   * Nested binding built from the view at view_empty_data, whereas viewRealData is kept as a plain
   * ConstraintLayout.
   */
  @NonNull
  public final ViewCreditEmptyLayoutBinding viewEmptyData;

  @NonNull
  public final ConstraintLayout viewRealData;

  private FragmentBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditBtnPayment, @NonNull ViewBillPayStatusBinding clCreditStatus,
      @NonNull ConstraintLayout clInstalmentList, @NonNull TextView currentBillCount,
      @NonNull TextView currentBillLabel, @NonNull TextView instalmentBillLabel, @NonNull View line,
      @NonNull ViewBillButtonBottomLayoutBinding normalMonthBtn,
      @NonNull TextView recordPeriod, @NonNull RecyclerView rvConsumeDetailsGroups,
      @NonNull RecyclerView rvInstalmentList, @NonNull NestedScrollView svBillContent,
      @NonNull ViewCreditEmptyLayoutBinding viewEmptyData,
      @NonNull ConstraintLayout viewRealData) {
    this.rootView = rootView;
    this.clCreditBtnPayment = clCreditBtnPayment;
    this.clCreditStatus = clCreditStatus;
    this.clInstalmentList = clInstalmentList;
    this.currentBillCount = currentBillCount;
    this.currentBillLabel = currentBillLabel;
    this.instalmentBillLabel = instalmentBillLabel;
    this.line = line;
    this.normalMonthBtn = normalMonthBtn;
    this.recordPeriod = recordPeriod;
    this.rvConsumeDetailsGroups = rvConsumeDetailsGroups;
    this.rvInstalmentList = rvInstalmentList;
    this.svBillContent = svBillContent;
    this.viewEmptyData = viewEmptyData;
    this.viewRealData = viewRealData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // root detached until the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run top to bottom and the first null breaks out of this block with id still holding
    // that view's id, so later lookups and nested binds are skipped.
    missingId: {
      id = R.id.cl_credit_btn_payment;
      ConstraintLayout clCreditBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (clCreditBtnPayment == null) {
        break missingId;
      }

      id = R.id.cl_credit_status;
      // Looked up as a plain View because it is only handed to ViewBillPayStatusBinding.bind, so
      // this line accepts whatever view class sits at that id.
      View clCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (clCreditStatus == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null, and it runs
      // before the remaining lookups.
      ViewBillPayStatusBinding binding_clCreditStatus = ViewBillPayStatusBinding.bind(clCreditStatus);

      id = R.id.cl_instalment_list;
      ConstraintLayout clInstalmentList = ViewBindings.findChildViewById(rootView, id);
      if (clInstalmentList == null) {
        break missingId;
      }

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.normal_month_btn;
      View normalMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalMonthBtn == null) {
        break missingId;
      }
      ViewBillButtonBottomLayoutBinding binding_normalMonthBtn = ViewBillButtonBottomLayoutBinding.bind(normalMonthBtn);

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

      id = R.id.view_empty_data;
      View viewEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }
      ViewCreditEmptyLayoutBinding binding_viewEmptyData = ViewCreditEmptyLayoutBinding.bind(viewEmptyData);

      id = R.id.view_real_data;
      ConstraintLayout viewRealData = ViewBindings.findChildViewById(rootView, id);
      if (viewRealData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every lookup succeeded.
      return new FragmentBillLayoutBinding((ConstraintLayout) rootView, clCreditBtnPayment,
          binding_clCreditStatus, clInstalmentList, currentBillCount, currentBillLabel,
          instalmentBillLabel, line, binding_normalMonthBtn, recordPeriod, rvConsumeDetailsGroups,
          rvInstalmentList, svBillContent, binding_viewEmptyData, viewRealData);
    }
    // Reached only through a break, so id names the first missing view; e.g. if line is absent,
    // the six lookups before it succeeded and the message reports line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
