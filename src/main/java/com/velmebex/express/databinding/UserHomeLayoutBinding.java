/*
 * Gives typed access to the views of the user_home_layout resource, whose root is a ScrollView.
 * Callers either inflate the layout with one of the two inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up each required child by id in a
 * fixed order and hands all of them to the private constructor. The result holds final references,
 * so the same view objects stay reachable for the binding's life. If any lookup fails, no binding
 * is built and a NullPointerException names the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;
import com.velmebex.widget.button.TabButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The fields are public
 * final and set once in the constructor, so callers read them directly instead of calling
 * findViewById.
 */
public final class UserHomeLayoutBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot with its concrete ScrollView type;
   * bind casts the view it receives to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child matched by one resource id. Ids with underscores map to
   * camelCase names, so R.id.cl_tab_nav fills clTabNav and R.id.bottomBg_tab fills bottomBgTab.
   */
  @NonNull
  public final TabButton applyInvoice;

  @NonNull
  public final TabButton applyPaymentView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomBgTab;

  @NonNull
  public final View bottomBlank;

  @NonNull
  public final TabButton branchLocation;

  @NonNull
  public final TabButton callCenterView;

  @NonNull
  public final TabButton checkPriceView;

  @NonNull
  public final ConstraintLayout clTabNav;

  @NonNull
  public final TabButton complaintReportCOD;

  @NonNull
  public final TabButton complaintSuggestion;

  @NonNull
  public final ConstraintLayout csAction;

  @NonNull
  public final TextView deliveryComplaint;

  @NonNull
  public final ConstraintLayout detailAction;

  @NonNull
  public final TextView exceptionComplaint;

  /**
   * Guideline and Space have no visible content of their own, yet bind still requires both and
   * fails if either is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TabButton idCodeView;

  @NonNull
  public final ImageView imTabNav;

  @NonNull
  public final LinearLayout llPackagePayContainer;

  @NonNull
  public final TabButton materialSys;

  @NonNull
  public final TextView modifyDeliveryTime;

  @NonNull
  public final ConstraintLayout modifyLayout;

  @NonNull
  public final TabButton modifyPackage;

  @NonNull
  public final TextView modifyPackageInfo;

  @NonNull
  public final TextView operationTip;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView packageApply;

  @NonNull
  public final TextView packageApplyProgress;

  @NonNull
  public final TextView packageReminder;

  @NonNull
  public final TextView pickupComplaint;

  @NonNull
  public final TabButton qAndA;

  @NonNull
  public final TabButton scanView;

  @NonNull
  public final ImageView screenHome;

  @NonNull
  public final TextView shipTrackingView;

  @NonNull
  public final TabButton shop;

  @NonNull
  public final TextView shopTip;

  @NonNull
  public final Space space;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTabNav;

  @NonNull
  public final View viewHomeBottom;

  /**
   * The binding only stores this ViewPager, so adapters and page setup are left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance and every field is non-null. The
   * parameter order must match the argument list at the end of bind: many parameters share a type,
   * so a swap would still compile but bind the wrong views.
   */
  private UserHomeLayoutBinding(@NonNull ScrollView rootView, @NonNull TabButton applyInvoice,
      @NonNull TabButton applyPaymentView, @NonNull View bottomBg, @NonNull View bottomBgTab,
      @NonNull View bottomBlank, @NonNull TabButton branchLocation,
      @NonNull TabButton callCenterView, @NonNull TabButton checkPriceView,
      @NonNull ConstraintLayout clTabNav, @NonNull TabButton complaintReportCOD,
      @NonNull TabButton complaintSuggestion, @NonNull ConstraintLayout csAction,
      @NonNull TextView deliveryComplaint, @NonNull ConstraintLayout detailAction,
      @NonNull TextView exceptionComplaint, @NonNull Guideline guideline,
      @NonNull TabButton idCodeView, @NonNull ImageView imTabNav,
      @NonNull LinearLayout llPackagePayContainer, @NonNull TabButton materialSys,
      @NonNull TextView modifyDeliveryTime, @NonNull ConstraintLayout modifyLayout,
      @NonNull TabButton modifyPackage, @NonNull TextView modifyPackageInfo,
      @NonNull TextView operationTip, @NonNull TextView other, @NonNull TextView packageApply,
      @NonNull TextView packageApplyProgress, @NonNull TextView packageReminder,
      @NonNull TextView pickupComplaint, @NonNull TabButton qAndA, @NonNull TabButton scanView,
      @NonNull ImageView screenHome, @NonNull TextView shipTrackingView, @NonNull TabButton shop,
      @NonNull TextView shopTip, @NonNull Space space, @NonNull View topBg,
      @NonNull ImageView topIcon, @NonNull View topLine, @NonNull TextView tvTabNav,
      @NonNull View viewHomeBottom, @NonNull ViewPager viewPager) {
    // Plain assignments with no checks, since bind has already rejected null views.
    this.rootView = rootView;
    this.applyInvoice = applyInvoice;
    this.applyPaymentView = applyPaymentView;
    this.bottomBg = bottomBg;
    this.bottomBgTab = bottomBgTab;
    this.bottomBlank = bottomBlank;
    this.branchLocation = branchLocation;
    this.callCenterView = callCenterView;
    this.checkPriceView = checkPriceView;
    this.clTabNav = clTabNav;
    this.complaintReportCOD = complaintReportCOD;
    this.complaintSuggestion = complaintSuggestion;
    this.csAction = csAction;
    this.deliveryComplaint = deliveryComplaint;
    this.detailAction = detailAction;
    this.exceptionComplaint = exceptionComplaint;
    this.guideline = guideline;
    this.idCodeView = idCodeView;
    this.imTabNav = imTabNav;
    this.llPackagePayContainer = llPackagePayContainer;
    this.materialSys = materialSys;
    this.modifyDeliveryTime = modifyDeliveryTime;
    this.modifyLayout = modifyLayout;
    this.modifyPackage = modifyPackage;
    this.modifyPackageInfo = modifyPackageInfo;
    this.operationTip = operationTip;
    this.other = other;
    this.packageApply = packageApply;
    this.packageApplyProgress = packageApplyProgress;
    this.packageReminder = packageReminder;
    this.pickupComplaint = pickupComplaint;
    this.qAndA = qAndA;
    this.scanView = scanView;
    this.screenHome = screenHome;
    this.shipTrackingView = shipTrackingView;
    this.shop = shop;
    this.shopTip = shopTip;
    this.space = space;
    this.topBg = topBg;
    this.topIcon = topIcon;
    this.topLine = topLine;
    this.tvTabNav = tvTabNav;
    this.viewHomeBottom = viewHomeBottom;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ScrollView that bind received, typed as ScrollView rather than View through a
   * covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater ignores the root's layout_
   * attributes; the caller supplies layout params when it adds the root somewhere.
   */
  @NonNull
  public static UserHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params here. When attachToParent is true, parent must be non-null,
   * or the addView call throws.
   */
  @NonNull
  public static UserHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the returned view is always the layout
    // root, which bind needs. With attachment, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.user_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so when a view is missing the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated elsewhere. ViewBindings.findChildViewById searches the
   * root's descendants but not the root itself, and the method fails on the first required child
   * it cannot find. rootView must be a ScrollView or the final cast fails.
   */
  @NonNull
  public static UserHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set,
    // instead of nesting one if per view; the lookup order decides which id is reported.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view just searched
      // for. Example: if bottomBg and shop are both absent, the block exits at bottomBg with id =
      // R.id.bottomBg, and shop is never looked up.
      id = R.id.applyInvoice;
      // findChildViewById casts to the declared type without checking it, so a view of another
      // class under this id fails here with ClassCastException rather than going down the
      // missing-id path.
      TabButton applyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (applyInvoice == null) {
        break missingId;
      }

      id = R.id.applyPaymentView;
      TabButton applyPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (applyPaymentView == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      // Declared as a plain View, so a view of any class with this id passes; only its presence is
      // checked.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomBg_tab;
      View bottomBgTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgTab == null) {
        break missingId;
      }

      id = R.id.bottom_blank;
      View bottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlank == null) {
        break missingId;
      }

      id = R.id.branch_location;
      TabButton branchLocation = ViewBindings.findChildViewById(rootView, id);
      if (branchLocation == null) {
        break missingId;
      }

      id = R.id.callCenterView;
      TabButton callCenterView = ViewBindings.findChildViewById(rootView, id);
      if (callCenterView == null) {
        break missingId;
      }

      id = R.id.checkPriceView;
      TabButton checkPriceView = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceView == null) {
        break missingId;
      }

      id = R.id.cl_tab_nav;
      ConstraintLayout clTabNav = ViewBindings.findChildViewById(rootView, id);
      if (clTabNav == null) {
        break missingId;
      }

      id = R.id.complaintReportCOD;
      TabButton complaintReportCOD = ViewBindings.findChildViewById(rootView, id);
      if (complaintReportCOD == null) {
        break missingId;
      }

      id = R.id.complaintSuggestion;
      TabButton complaintSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (complaintSuggestion == null) {
        break missingId;
      }

      id = R.id.cs_action;
      ConstraintLayout csAction = ViewBindings.findChildViewById(rootView, id);
      if (csAction == null) {
        break missingId;
      }

      id = R.id.deliveryComplaint;
      TextView deliveryComplaint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryComplaint == null) {
        break missingId;
      }

      id = R.id.detail_action;
      ConstraintLayout detailAction = ViewBindings.findChildViewById(rootView, id);
      if (detailAction == null) {
        break missingId;
      }

      id = R.id.exceptionComplaint;
      TextView exceptionComplaint = ViewBindings.findChildViewById(rootView, id);
      if (exceptionComplaint == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.idCodeView;
      TabButton idCodeView = ViewBindings.findChildViewById(rootView, id);
      if (idCodeView == null) {
        break missingId;
      }

      id = R.id.im_tab_nav;
      ImageView imTabNav = ViewBindings.findChildViewById(rootView, id);
      if (imTabNav == null) {
        break missingId;
      }

      id = R.id.ll_package_pay_container;
      LinearLayout llPackagePayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackagePayContainer == null) {
        break missingId;
      }

      id = R.id.material_sys;
      TabButton materialSys = ViewBindings.findChildViewById(rootView, id);
      if (materialSys == null) {
        break missingId;
      }

      id = R.id.modify_delivery_time;
      TextView modifyDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (modifyDeliveryTime == null) {
        break missingId;
      }

      id = R.id.modify_layout;
      ConstraintLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.modifyPackage;
      TabButton modifyPackage = ViewBindings.findChildViewById(rootView, id);
      if (modifyPackage == null) {
        break missingId;
      }

      id = R.id.modify_package_info;
      TextView modifyPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (modifyPackageInfo == null) {
        break missingId;
      }

      id = R.id.operation_tip;
      TextView operationTip = ViewBindings.findChildViewById(rootView, id);
      if (operationTip == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.package_apply;
      TextView packageApply = ViewBindings.findChildViewById(rootView, id);
      if (packageApply == null) {
        break missingId;
      }

      id = R.id.package_apply_progress;
      TextView packageApplyProgress = ViewBindings.findChildViewById(rootView, id);
      if (packageApplyProgress == null) {
        break missingId;
      }

      id = R.id.package_reminder;
      TextView packageReminder = ViewBindings.findChildViewById(rootView, id);
      if (packageReminder == null) {
        break missingId;
      }

      id = R.id.pickupComplaint;
      TextView pickupComplaint = ViewBindings.findChildViewById(rootView, id);
      if (pickupComplaint == null) {
        break missingId;
      }

      id = R.id.q_and_a;
      TabButton qAndA = ViewBindings.findChildViewById(rootView, id);
      if (qAndA == null) {
        break missingId;
      }

      id = R.id.scanView;
      TabButton scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.screen_home;
      ImageView screenHome = ViewBindings.findChildViewById(rootView, id);
      if (screenHome == null) {
        break missingId;
      }

      id = R.id.shipTrackingView;
      TextView shipTrackingView = ViewBindings.findChildViewById(rootView, id);
      if (shipTrackingView == null) {
        break missingId;
      }

      id = R.id.shop;
      TabButton shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shop_tip;
      TextView shopTip = ViewBindings.findChildViewById(rootView, id);
      if (shopTip == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_tab_nav;
      TextView tvTabNav = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNav == null) {
        break missingId;
      }

      id = R.id.view_home_bottom;
      View viewHomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast throws ClassCastException if
      // bind was given a root of another type.
      return new UserHomeLayoutBinding((ScrollView) rootView, applyInvoice, applyPaymentView,
          bottomBg, bottomBgTab, bottomBlank, branchLocation, callCenterView, checkPriceView,
          clTabNav, complaintReportCOD, complaintSuggestion, csAction, deliveryComplaint,
          detailAction, exceptionComplaint, guideline, idCodeView, imTabNav, llPackagePayContainer,
          materialSys, modifyDeliveryTime, modifyLayout, modifyPackage, modifyPackageInfo,
          operationTip, other, packageApply, packageApplyProgress, packageReminder, pickupComplaint,
          qAndA, scanView, screenHome, shipTrackingView, shop, shopTip, space, topBg, topIcon,
          topLine, tvTabNav, viewHomeBottom, viewPager);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is thrown as a NullPointerException, callers that need to tell a missing view
    // from other errors must catch that type; a partially built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
