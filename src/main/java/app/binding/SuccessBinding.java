/*
 * Inflates the success layout and binds nine of its child views plus its root into final fields.
 * inflate checks seventeen IDs in a fixed order inside a labeled block; the first one missing
 * breaks out and is named in a NullPointerException, and eight of the checked views are presence
 * checks only, with no field. Field names often differ from the IDs, so the mapping is set by
 * argument position in the final constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ViewFinder;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class SuccessBinding {
  public final LinearLayout rootView;

  /**
   * Holds the ConstraintLayout found under cl_package_info_tip; the TextView with ID
   * package_info_tip is only checked for presence and is not stored here.
   */
  public final ConstraintLayout packageInfoTip;

  public final TextView expectedVisitTime;

  public final TextView notifyCourier;

  /**
   * Filled from tips_info_content; the TextView tips_info is only checked for presence.
   */
  public final RecyclerView tipsInfoList;

  public final TitleBar titleBar;

  public final TextView toDetail;

  public final TextView courierName;

  /**
   * Filled from tv_line with no cast, so any view class serves; tv_line2, checked separately as a
   * TextView, has no field.
   */
  public final View divider;

  /**
   * Filled from the ID tv_phone, which the cast in inflate requires to be an ImageView.
   */
  public final ImageView phoneIcon;

  public SuccessBinding(LinearLayout rootView,
      ConstraintLayout packageInfoTip, TextView expectedVisitTime,
      TextView notifyCourier, RecyclerView tipsInfoList,
      TitleBar titleBar, TextView toDetail, TextView courierName,
      View divider, ImageView phoneIcon) {
    this.rootView = rootView;
    this.packageInfoTip = packageInfoTip;
    this.expectedVisitTime = expectedVisitTime;
    this.notifyCourier = notifyCourier;
    this.tipsInfoList = tipsInfoList;
    this.titleBar = titleBar;
    this.toDetail = toDetail;
    this.courierName = courierName;
    this.divider = divider;
    this.phoneIcon = phoneIcon;
  }

  /**
   * Returns only a fully filled binding; any missing ID throws instead, and a view of the wrong
   * class throws a ClassCastException at its cast.
   */
  public static SuccessBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_success, null, false);
    // Reassigned before each lookup, so after a break it holds the first missing ID; e.g. if only
    // notifyHint is absent, the five earlier checks pass and the message names notifyHint.
    int id;
    // Any missing view leaves this block and ends in the exception below.
    missingId: {
      id = R.id.cl_package_info_tip;
      ConstraintLayout clPackageInfoTip = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
      if (clPackageInfoTip == null) {
        break missingId;
      }

      id = R.id.expected_visit_time;
      TextView expectedVisitTime = (TextView) ViewFinder.findChildViewById(id, view);
      if (expectedVisitTime == null) {
        break missingId;
      }

      id = R.id.expected_visit_time_tip;
      TextView expectedVisitTimeTip = (TextView) ViewFinder.findChildViewById(id, view);
      if (expectedVisitTimeTip == null) {
        break missingId;
      }

      id = R.id.iv_order_tip;
      ImageView ivOrderTip = (ImageView) ViewFinder.findChildViewById(id, view);
      if (ivOrderTip == null) {
        break missingId;
      }

      id = R.id.notifyCourier;
      TextView notifyCourier = (TextView) ViewFinder.findChildViewById(id, view);
      if (notifyCourier == null) {
        break missingId;
      }

      id = R.id.notifyHint;
      TextView notifyHint = (TextView) ViewFinder.findChildViewById(id, view);
      if (notifyHint == null) {
        break missingId;
      }

      id = R.id.package_info_tip;
      TextView packageInfoTip = (TextView) ViewFinder.findChildViewById(id, view);
      if (packageInfoTip == null) {
        break missingId;
      }

      id = R.id.tips_info;
      TextView tipsInfo = (TextView) ViewFinder.findChildViewById(id, view);
      if (tipsInfo == null) {
        break missingId;
      }

      id = R.id.tips_info_content;
      RecyclerView tipsInfoContent = (RecyclerView) ViewFinder.findChildViewById(id, view);
      if (tipsInfoContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewFinder.findChildViewById(id, view);
      if (titleBar == null) {
        break missingId;
      }

      // The ID is spelled toDetial, and the view found under it becomes the toDetail field.
      id = R.id.toDetial;
      TextView toDetial = (TextView) ViewFinder.findChildViewById(id, view);
      if (toDetial == null) {
        break missingId;
      }

      id = R.id.tv_courier;
      TextView tvCourier = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvCourier == null) {
        break missingId;
      }

      id = R.id.tv_courier_tip;
      TextView tvCourierTip = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvCourierTip == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewFinder.findChildViewById(id, view);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = (TextView) ViewFinder.findChildViewById(id, view);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      ImageView tvPhone = (ImageView) ViewFinder.findChildViewById(id, view);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; by position tipsInfoContent fills tipsInfoList, toDetial
      // fills toDetail, tvCourier fills courierName, tvLine fills divider and tvPhone fills
      // phoneIcon.
      return new SuccessBinding((LinearLayout) view, clPackageInfoTip, expectedVisitTime, notifyCourier, tipsInfoContent, titleBar, toDetial, tvCourier, tvLine, tvPhone);
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
