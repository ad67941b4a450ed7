/*
 * Gives typed access to the views of one inflated view_month_bill_pay_status tree. Besides direct
 * TextView, ConstraintLayout, Group and View references, it holds four nested bindings, each built
 * by calling another binding class's bind on a child found by id. bind works through the ids in a
 * fixed order and builds each nested binding right after its lookup, before any later lookup runs.
 * A missing id, or any exception thrown by a nested bind, stops the whole call, so a returned
 * instance always has every field set. All fields are final once constructed.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


/**
 * Holds only references, so calling bind again on the same root rebuilds this object and all four
 * nested bindings over the same views.
 */
public final class ViewMonthBillPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ViewMonthBillOverdueStatusBinding rather than a view, so the overdue TextViews are
   * reached as billStatusOverdue.overdueAmount and similar, with their root available through its
   * getRoot.
   */
  @NonNull
  public final ViewMonthBillOverdueStatusBinding billStatusOverdue;

  @NonNull
  public final ViewBillPayIngStatusBinding billStatusPayIng;

  @NonNull
  public final ViewBillPayoffStatusBinding billStatusPayoff;

  @NonNull
  public final ViewBillPeriodStatusBinding billStatusPeriod;

  @NonNull
  public final ConstraintLayout clSpecificBill;

  @NonNull
  public final ConstraintLayout layoutBillStatus;

  @NonNull
  public final ConstraintLayout layoutCollapse;

  /**
   * Group is a ConstraintLayout helper: setting its visibility changes the visibility of every
   * view it references, not only its own.
   */
  @NonNull
  public final Group monthGroup;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvInstalledBill;

  @NonNull
  public final TextView tvInstalledBillAmount;

  @NonNull
  public final TextView tvRepaidBill;

  @NonNull
  public final TextView tvRepaidBillAmount;

  @NonNull
  public final TextView tvSpecificBill;

  @NonNull
  public final TextView tvSpecificBillAmount;

  /**
   * Typed as plain View, so the layout may use any view class for view_data_1 and view_data_2.
   */
  @NonNull
  public final View viewData1;

  @NonNull
  public final View viewData2;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking it is
   * non-null and, for the first four, only after its nested bind has returned.
   */
  private ViewMonthBillPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMonthBillOverdueStatusBinding billStatusOverdue,
      @NonNull ViewBillPayIngStatusBinding billStatusPayIng,
      @NonNull ViewBillPayoffStatusBinding billStatusPayoff,
      @NonNull ViewBillPeriodStatusBinding billStatusPeriod,
      @NonNull ConstraintLayout clSpecificBill, @NonNull ConstraintLayout layoutBillStatus,
      @NonNull ConstraintLayout layoutCollapse, @NonNull Group monthGroup,
      @NonNull TextView tvCollapse, @NonNull TextView tvInstalledBill,
      @NonNull TextView tvInstalledBillAmount, @NonNull TextView tvRepaidBill,
      @NonNull TextView tvRepaidBillAmount, @NonNull TextView tvSpecificBill,
      @NonNull TextView tvSpecificBillAmount, @NonNull View viewData1, @NonNull View viewData2) {
    this.rootView = rootView;
    this.billStatusOverdue = billStatusOverdue;
    this.billStatusPayIng = billStatusPayIng;
    this.billStatusPayoff = billStatusPayoff;
    this.billStatusPeriod = billStatusPeriod;
    this.clSpecificBill = clSpecificBill;
    this.layoutBillStatus = layoutBillStatus;
    this.layoutCollapse = layoutCollapse;
    this.monthGroup = monthGroup;
    this.tvCollapse = tvCollapse;
    this.tvInstalledBill = tvInstalledBill;
    this.tvInstalledBillAmount = tvInstalledBillAmount;
    this.tvRepaidBill = tvRepaidBill;
    this.tvRepaidBillAmount = tvRepaidBillAmount;
    this.tvSpecificBill = tvSpecificBill;
    this.tvSpecificBillAmount = tvSpecificBillAmount;
    this.viewData1 = viewData1;
    this.viewData2 = viewData2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthBillPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the root is attached
   * before bind runs, so a bind failure still leaves it in parent.
   */
  @NonNull
  public static ViewMonthBillPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_month_bill_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the final constructor call fails otherwise,
   * but only after every lookup and nested bind has succeeded.
   */
  @NonNull
  public static ViewMonthBillPayStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Looked up as plain View because its type is checked by the nested bind that follows, not
      // by this assignment.
      id = R.id.bill_status_overdue;
      View billStatusOverdue = ViewBindings.findChildViewById(rootView, id);
      if (billStatusOverdue == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside this subtree is
      // reported, naming its own id, ahead of any id missing later in this method.
      ViewMonthBillOverdueStatusBinding binding_billStatusOverdue = ViewMonthBillOverdueStatusBinding.bind(billStatusOverdue);

      id = R.id.bill_status_pay_ing;
      View billStatusPayIng = ViewBindings.findChildViewById(rootView, id);
      if (billStatusPayIng == null) {
        break missingId;
      }
      // Any exception thrown by ViewBillPayIngStatusBinding.bind propagates out of this method
      // unchanged, and no binding is returned.
      ViewBillPayIngStatusBinding binding_billStatusPayIng = ViewBillPayIngStatusBinding.bind(billStatusPayIng);

      id = R.id.bill_status_payoff;
      View billStatusPayoff = ViewBindings.findChildViewById(rootView, id);
      if (billStatusPayoff == null) {
        break missingId;
      }
      ViewBillPayoffStatusBinding binding_billStatusPayoff = ViewBillPayoffStatusBinding.bind(billStatusPayoff);

      id = R.id.bill_status_period;
      View billStatusPeriod = ViewBindings.findChildViewById(rootView, id);
      if (billStatusPeriod == null) {
        break missingId;
      }
      ViewBillPeriodStatusBinding binding_billStatusPeriod = ViewBillPeriodStatusBinding.bind(billStatusPeriod);

      // Past the four nested bindings, each lookup is assigned straight to its declared type, so a
      // layout declaring one of these ids with an incompatible class fails here with
      // ClassCastException rather than the missing-view error.
      id = R.id.cl_specific_bill;
      ConstraintLayout clSpecificBill = ViewBindings.findChildViewById(rootView, id);
      if (clSpecificBill == null) {
        break missingId;
      }

      id = R.id.layout_bill_status;
      ConstraintLayout layoutBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillStatus == null) {
        break missingId;
      }

      id = R.id.layout_collapse;
      ConstraintLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      // A Group found here is a ConstraintLayout helper; declaring month_group with another class
      // fails this assignment.
      id = R.id.month_group;
      Group monthGroup = ViewBindings.findChildViewById(rootView, id);
      if (monthGroup == null) {
        break missingId;
      }

      id = R.id.tv_collapse;
      TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      id = R.id.tv_installed_bill;
      TextView tvInstalledBill = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledBill == null) {
        break missingId;
      }

      id = R.id.tv_installed_bill_amount;
      TextView tvInstalledBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_repaid_bill;
      TextView tvRepaidBill = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaidBill == null) {
        break missingId;
      }

      id = R.id.tv_repaid_bill_amount;
      TextView tvRepaidBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaidBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_specific_bill;
      TextView tvSpecificBill = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificBill == null) {
        break missingId;
      }

      id = R.id.tv_specific_bill_amount;
      TextView tvSpecificBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificBillAmount == null) {
        break missingId;
      }

      id = R.id.view_data_1;
      View viewData1 = ViewBindings.findChildViewById(rootView, id);
      if (viewData1 == null) {
        break missingId;
      }

      id = R.id.view_data_2;
      View viewData2 = ViewBindings.findChildViewById(rootView, id);
      if (viewData2 == null) {
        break missingId;
      }

      // Reached only when all 17 ids were found and all four nested binds returned; the
      // ConstraintLayout cast is the last check that can fail.
      return new ViewMonthBillPayStatusBinding((ConstraintLayout) rootView,
          binding_billStatusOverdue, binding_billStatusPayIng, binding_billStatusPayoff,
          binding_billStatusPeriod, clSpecificBill, layoutBillStatus, layoutCollapse, monthGroup,
          tvCollapse, tvInstalledBill, tvInstalledBillAmount, tvRepaidBill, tvRepaidBillAmount,
          tvSpecificBill, tvSpecificBillAmount, viewData1, viewData2);
    }
    // The message names only ids checked directly in this method; ids missing inside a nested
    // subtree are reported by that nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
