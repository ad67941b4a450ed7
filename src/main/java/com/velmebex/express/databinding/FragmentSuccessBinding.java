/*
 * Turns the fragment_success layout into an object holding its root LinearLayout and seventeen
 * child views as final fields. Either inflate overload builds the view tree and hands it to bind,
 * and bind can also be called directly on a tree that already exists. bind looks up each child by
 * ID in a fixed order and stops with an exception at the first one that is absent. When all are
 * found, it passes them to the private constructor, so after construction a caller can read any
 * field without null checks.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout clPackageInfoTip;

  @NonNull
  public final TextView expectedVisitTime;

  @NonNull
  public final TextView expectedVisitTimeTip;

  @NonNull
  public final ImageView ivOrderTip;

  @NonNull
  public final TextView notifyCourier;

  @NonNull
  public final TextView notifyHint;

  @NonNull
  public final TextView packageInfoTip;

  @NonNull
  public final TextView tipsInfo;

  @NonNull
  public final RecyclerView tipsInfoContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toDetial;

  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvCourierTip;

  /**
   * Looked up as a plain View, so only View methods are available through this field, unlike
   * tvLine2, which is a TextView.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final ImageView tvPhone;

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the view themselves: with no parent, the root gets no
    // layout parameters from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from the
    // parent's type. Attachment is always false here and is handled below, so the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the tree was just inflated or came from elsewhere.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentSuccessBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clPackageInfoTip, @NonNull TextView expectedVisitTime,
      @NonNull TextView expectedVisitTimeTip, @NonNull ImageView ivOrderTip,
      @NonNull TextView notifyCourier, @NonNull TextView notifyHint,
      @NonNull TextView packageInfoTip, @NonNull TextView tipsInfo,
      @NonNull RecyclerView tipsInfoContent, @NonNull TitleBar titleBar,
      @NonNull TextView toDetial, @NonNull TextView tvCourier, @NonNull TextView tvCourierTip,
      @NonNull View tvLine, @NonNull TextView tvLine2, @NonNull TextView tvOrderTip,
      @NonNull ImageView tvPhone) {
    this.root = root;
    this.clPackageInfoTip = clPackageInfoTip;
    this.expectedVisitTime = expectedVisitTime;
    this.expectedVisitTimeTip = expectedVisitTimeTip;
    this.ivOrderTip = ivOrderTip;
    this.notifyCourier = notifyCourier;
    this.notifyHint = notifyHint;
    this.packageInfoTip = packageInfoTip;
    this.tipsInfo = tipsInfo;
    this.tipsInfoContent = tipsInfoContent;
    this.titleBar = titleBar;
    this.toDetial = toDetial;
    this.tvCourier = tvCourier;
    this.tvCourierTip = tvCourierTip;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvOrderTip = tvOrderTip;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup below stores its ID in id before searching. A break out of this block therefore
    // leaves id naming exactly the view that was not found, while reaching the return skips the
    // throw.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported:
      // with both tv_courier and tv_phone missing, the exception names tv_courier.
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its result is cast to the declared type, so an ID on a view of
      // another class fails with ClassCastException instead.
      id = R.id.cl_package_info_tip;
      ConstraintLayout clPackageInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (clPackageInfoTip == null) {
        break missingId;
      }

      id = R.id.expected_visit_time;
      TextView expectedVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedVisitTime == null) {
        break missingId;
      }

      id = R.id.expected_visit_time_tip;
      TextView expectedVisitTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (expectedVisitTimeTip == null) {
        break missingId;
      }

      id = R.id.iv_order_tip;
      ImageView ivOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTip == null) {
        break missingId;
      }

      id = R.id.notifyCourier;
      TextView notifyCourier = ViewBindings.findChildViewById(rootView, id);
      if (notifyCourier == null) {
        break missingId;
      }

      id = R.id.notifyHint;
      TextView notifyHint = ViewBindings.findChildViewById(rootView, id);
      if (notifyHint == null) {
        break missingId;
      }

      id = R.id.package_info_tip;
      TextView packageInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoTip == null) {
        break missingId;
      }

      id = R.id.tips_info;
      TextView tipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tipsInfo == null) {
        break missingId;
      }

      id = R.id.tips_info_content;
      RecyclerView tipsInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsInfoContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toDetial;
      TextView toDetial = ViewBindings.findChildViewById(rootView, id);
      if (toDetial == null) {
        break missingId;
      }

      id = R.id.tv_courier;
      TextView tvCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_courier_tip;
      TextView tvCourierTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierTip == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      ImageView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentSuccessBinding((LinearLayout) rootView, clPackageInfoTip,
          expectedVisitTime, expectedVisitTimeTip, ivOrderTip, notifyCourier, notifyHint,
          packageInfoTip, tipsInfo, tipsInfoContent, titleBar, toDetial, tvCourier, tvCourierTip,
          tvLine, tvLine2, tvOrderTip, tvPhone);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatch between layout and fields fail at
    // bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
