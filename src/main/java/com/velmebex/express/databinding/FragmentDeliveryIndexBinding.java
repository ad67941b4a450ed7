/*
 * Connects the views of the fragment_delivery_index layout to typed, non-null fields. The inflate
 * methods inflate the layout and hand its root to bind, or a caller can pass an already inflated
 * root to bind directly. bind looks up each child id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first id that cannot be found ends the lookup
 * and is reported by resource name in a NullPointerException, so a returned instance has every
 * field set.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Instances cannot change: every field is final and is assigned once, by the private constructor.
 */
public final class FragmentDeliveryIndexBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is the layout's top element rather than a
   * child found by id, so it has no lookup of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchOrder;

  @NonNull
  public final TextView callCourier;

  @NonNull
  public final UserTabView deliveryBigDeal;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final UserTabView fruitFill;

  /**
   * A ConstraintLayout Group. Changing a group's visibility applies to every view it references in
   * the same ConstraintLayout, so showing or hiding any of the six group fields affects all of
   * that group's views at once.
   */
  @NonNull
  public final Group groupDeliveryBigDeal;

  @NonNull
  public final Group groupFruitFill;

  @NonNull
  public final Group groupMaterial;

  @NonNull
  public final Group groupPlant;

  @NonNull
  public final Group groupProblematic;

  @NonNull
  public final Group groupSeller;

  @NonNull
  public final TextView inputOrder;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView materialUrgent;

  @NonNull
  public final TextView materialUrgentOrder;

  @NonNull
  public final TextView materialUrgentRecord;

  @NonNull
  public final TextView orderRecord;

  @NonNull
  public final UserTabView plantFill;

  @NonNull
  public final TextView printOrder;

  @NonNull
  public final TextView printTools;

  @NonNull
  public final TextView problemSelfResolve;

  @NonNull
  public final TextView problemaitcNum;

  @NonNull
  public final TextView problemaitcProcess;

  @NonNull
  public final TextView problematic;

  @NonNull
  public final TextView returnParcelList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sellerArea;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleOrder;

  @NonNull
  public final TextView titleTools;

  /**
   * Typed as a plain View, so only View methods are available without a cast. The same holds for
   * the other view* fields below.
   */
  @NonNull
  public final View viewDelivery1;

  @NonNull
  public final View viewDelivery2;

  @NonNull
  public final View viewFruitFill;

  @NonNull
  public final View viewOrderRecord;

  @NonNull
  public final View viewPlantFill;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments exactly as
   * given, in field order, and does no checks of its own; it relies on bind having rejected every
   * null.
   */
  private FragmentDeliveryIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView batchOrder,
      @NonNull TextView callCourier, @NonNull UserTabView deliveryBigDeal,
      @NonNull ConstraintLayout emptyView, @NonNull UserTabView fruitFill,
      @NonNull Group groupDeliveryBigDeal, @NonNull Group groupFruitFill,
      @NonNull Group groupMaterial, @NonNull Group groupPlant, @NonNull Group groupProblematic,
      @NonNull Group groupSeller, @NonNull TextView inputOrder, @NonNull ImageView ivEmpty,
      @NonNull TextView materialUrgent, @NonNull TextView materialUrgentOrder,
      @NonNull TextView materialUrgentRecord, @NonNull TextView orderRecord,
      @NonNull UserTabView plantFill, @NonNull TextView printOrder, @NonNull TextView printTools,
      @NonNull TextView problemSelfResolve, @NonNull TextView problemaitcNum,
      @NonNull TextView problemaitcProcess, @NonNull TextView problematic,
      @NonNull TextView returnParcelList, @NonNull ScrollView scrollView,
      @NonNull TextView sellerArea, @NonNull TitleBar titleBar, @NonNull TextView titleOrder,
      @NonNull TextView titleTools, @NonNull View viewDelivery1, @NonNull View viewDelivery2,
      @NonNull View viewFruitFill, @NonNull View viewOrderRecord, @NonNull View viewPlantFill) {
    this.rootView = rootView;
    this.batchOrder = batchOrder;
    this.callCourier = callCourier;
    this.deliveryBigDeal = deliveryBigDeal;
    this.emptyView = emptyView;
    this.fruitFill = fruitFill;
    this.groupDeliveryBigDeal = groupDeliveryBigDeal;
    this.groupFruitFill = groupFruitFill;
    this.groupMaterial = groupMaterial;
    this.groupPlant = groupPlant;
    this.groupProblematic = groupProblematic;
    this.groupSeller = groupSeller;
    this.inputOrder = inputOrder;
    this.ivEmpty = ivEmpty;
    this.materialUrgent = materialUrgent;
    this.materialUrgentOrder = materialUrgentOrder;
    this.materialUrgentRecord = materialUrgentRecord;
    this.orderRecord = orderRecord;
    this.plantFill = plantFill;
    this.printOrder = printOrder;
    this.printTools = printTools;
    this.problemSelfResolve = problemSelfResolve;
    this.problemaitcNum = problemaitcNum;
    this.problemaitcProcess = problemaitcProcess;
    this.problematic = problematic;
    this.returnParcelList = returnParcelList;
    this.scrollView = scrollView;
    this.sellerArea = sellerArea;
    this.titleBar = titleBar;
    this.titleOrder = titleOrder;
    this.titleTools = titleTools;
    this.viewDelivery1 = viewDelivery1;
    this.viewDelivery2 = viewDelivery2;
    this.viewFruitFill = viewFruitFill;
    this.viewOrderRecord = viewOrderRecord;
    this.viewPlantFill = viewPlantFill;
  }

  /**
   * Returns the top view bound in bind. After the one-argument inflate, this view is not attached
   * anywhere until the caller adds it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because of this, the XML root's layout_ attributes
   * are not turned into layout params until the view is added to a parent.
   */
  @NonNull
  public static FragmentDeliveryIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so inflate returns the layout's own root instead of
   * parent. A given parent still lets the inflater build layout params of the parent's type.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentDeliveryIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ids below and whose own class is LinearLayout, not
   * only on a view produced by inflate.
   */
  @NonNull
  public static FragmentDeliveryIndexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id it is about to look up before checking for null, so on an early exit
    // id still names the view that was not found. Lookups run in declaration order: if both
    // titleBar and view_plant_fill were absent, only titleBar would be reported.
    missingId: {
      id = R.id.batchOrder;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches. The result is assigned to the declared type with no check, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      TextView batchOrder = ViewBindings.findChildViewById(rootView, R.id.batchOrder);
      if (batchOrder == null) {
        break missingId;
      }

      id = R.id.callCourier;
      TextView callCourier = ViewBindings.findChildViewById(rootView, R.id.callCourier);
      if (callCourier == null) {
        break missingId;
      }

      id = R.id.delivery_big_deal;
      UserTabView deliveryBigDeal = ViewBindings.findChildViewById(rootView, R.id.delivery_big_deal);
      if (deliveryBigDeal == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fruit_fill;
      UserTabView fruitFill = ViewBindings.findChildViewById(rootView, R.id.fruit_fill);
      if (fruitFill == null) {
        break missingId;
      }

      id = R.id.group_delivery_big_deal;
      Group groupDeliveryBigDeal = ViewBindings.findChildViewById(rootView, R.id.group_delivery_big_deal);
      if (groupDeliveryBigDeal == null) {
        break missingId;
      }

      id = R.id.group_fruit_fill;
      Group groupFruitFill = ViewBindings.findChildViewById(rootView, R.id.group_fruit_fill);
      if (groupFruitFill == null) {
        break missingId;
      }

      id = R.id.group_material;
      Group groupMaterial = ViewBindings.findChildViewById(rootView, R.id.group_material);
      if (groupMaterial == null) {
        break missingId;
      }

      id = R.id.group_plant;
      Group groupPlant = ViewBindings.findChildViewById(rootView, R.id.group_plant);
      if (groupPlant == null) {
        break missingId;
      }

      id = R.id.group_problematic;
      Group groupProblematic = ViewBindings.findChildViewById(rootView, R.id.group_problematic);
      if (groupProblematic == null) {
        break missingId;
      }

      id = R.id.group_seller;
      Group groupSeller = ViewBindings.findChildViewById(rootView, R.id.group_seller);
      if (groupSeller == null) {
        break missingId;
      }

      id = R.id.inputOrder;
      TextView inputOrder = ViewBindings.findChildViewById(rootView, R.id.inputOrder);
      if (inputOrder == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.material_urgent;
      TextView materialUrgent = ViewBindings.findChildViewById(rootView, R.id.material_urgent);
      if (materialUrgent == null) {
        break missingId;
      }

      id = R.id.material_urgent_order;
      TextView materialUrgentOrder = ViewBindings.findChildViewById(rootView, R.id.material_urgent_order);
      if (materialUrgentOrder == null) {
        break missingId;
      }

      id = R.id.material_urgent_record;
      TextView materialUrgentRecord = ViewBindings.findChildViewById(rootView, R.id.material_urgent_record);
      if (materialUrgentRecord == null) {
        break missingId;
      }

      id = R.id.orderRecord;
      TextView orderRecord = ViewBindings.findChildViewById(rootView, R.id.orderRecord);
      if (orderRecord == null) {
        break missingId;
      }

      id = R.id.plant_fill;
      UserTabView plantFill = ViewBindings.findChildViewById(rootView, R.id.plant_fill);
      if (plantFill == null) {
        break missingId;
      }

      id = R.id.printOrder;
      TextView printOrder = ViewBindings.findChildViewById(rootView, R.id.printOrder);
      if (printOrder == null) {
        break missingId;
      }

      id = R.id.print_tools;
      TextView printTools = ViewBindings.findChildViewById(rootView, R.id.print_tools);
      if (printTools == null) {
        break missingId;
      }

      id = R.id.problem_self_resolve;
      TextView problemSelfResolve = ViewBindings.findChildViewById(rootView, R.id.problem_self_resolve);
      if (problemSelfResolve == null) {
        break missingId;
      }

      id = R.id.problemaitc_num;
      TextView problemaitcNum = ViewBindings.findChildViewById(rootView, R.id.problemaitc_num);
      if (problemaitcNum == null) {
        break missingId;
      }

      id = R.id.problemaitc_process;
      TextView problemaitcProcess = ViewBindings.findChildViewById(rootView, R.id.problemaitc_process);
      if (problemaitcProcess == null) {
        break missingId;
      }

      id = R.id.problematic;
      TextView problematic = ViewBindings.findChildViewById(rootView, R.id.problematic);
      if (problematic == null) {
        break missingId;
      }

      id = R.id.return_parcel_list;
      TextView returnParcelList = ViewBindings.findChildViewById(rootView, R.id.return_parcel_list);
      if (returnParcelList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seller_area;
      TextView sellerArea = ViewBindings.findChildViewById(rootView, R.id.seller_area);
      if (sellerArea == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleOrder;
      TextView titleOrder = ViewBindings.findChildViewById(rootView, R.id.titleOrder);
      if (titleOrder == null) {
        break missingId;
      }

      id = R.id.titleTools;
      TextView titleTools = ViewBindings.findChildViewById(rootView, R.id.titleTools);
      if (titleTools == null) {
        break missingId;
      }

      id = R.id.view_delivery_1;
      View viewDelivery1 = ViewBindings.findChildViewById(rootView, R.id.view_delivery_1);
      if (viewDelivery1 == null) {
        break missingId;
      }

      id = R.id.view_delivery_2;
      View viewDelivery2 = ViewBindings.findChildViewById(rootView, R.id.view_delivery_2);
      if (viewDelivery2 == null) {
        break missingId;
      }

      id = R.id.view_fruit_fill;
      View viewFruitFill = ViewBindings.findChildViewById(rootView, R.id.view_fruit_fill);
      if (viewFruitFill == null) {
        break missingId;
      }

      id = R.id.view_orderRecord;
      View viewOrderRecord = ViewBindings.findChildViewById(rootView, R.id.view_orderRecord);
      if (viewOrderRecord == null) {
        break missingId;
      }

      id = R.id.view_plant_fill;
      View viewPlantFill = ViewBindings.findChildViewById(rootView, R.id.view_plant_fill);
      if (viewPlantFill == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. The root's type is checked only by this cast,
      // so a root that is not a LinearLayout passes every lookup and then fails with
      // ClassCastException.
      return new FragmentDeliveryIndexBinding((LinearLayout) rootView, batchOrder, callCourier,
          deliveryBigDeal, emptyView, fruitFill, groupDeliveryBigDeal, groupFruitFill, groupMaterial,
          groupPlant, groupProblematic, groupSeller, inputOrder, ivEmpty, materialUrgent,
          materialUrgentOrder, materialUrgentRecord, orderRecord, plantFill, printOrder, printTools,
          problemSelfResolve, problemaitcNum, problemaitcProcess, problematic, returnParcelList,
          scrollView, sellerArea, titleBar, titleOrder, titleTools, viewDelivery1, viewDelivery2,
          viewFruitFill, viewOrderRecord, viewPlantFill);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing scroll_view
    // is reported as "Missing required view with ID: <package>:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child therefore fails here, at bind time, rather than leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
