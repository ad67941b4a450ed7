/*
 * Gives typed access to the fourteen child views of the fragment_parcel_detail_problematic layout.
 * These include a TabLayout, a ViewPager2, two RadioButtons, a TitleBar and several TextViews.
 * Inflation follows the usual path: inflate builds a detached tree, optionally adds it to a
 * parent, and calls bind. bind checks ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. Every public field is final and is assigned
 * once in the private constructor, which only bind calls.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentParcelDetailProblematicBinding implements ViewBinding {
  /**
   * bind casts the view passed to it to LinearLayout, so both inflate and external callers of bind
   * must supply a tree whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final TextView dealResult;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTips;

  @NonNull
  public final TextView modifyInfo;

  /**
   * The two RadioButtons are located separately by their own ids. This class does not group them
   * or track which one is checked.
   */
  @NonNull
  public final RadioButton rbInfo;

  @NonNull
  public final RadioButton rbRoute;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TabLayout tabParcel;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvStatus;

  /**
   * This field is typed CopyTextView, so the view under tvparcelNo must be that class or a
   * subclass; anything else fails the cast during bind.
   */
  @NonNull
  public final CopyTextView tvparcelNo;

  @NonNull
  public final ViewPager2 vpParcel;

  @NonNull
  public static FragmentParcelDetailProblematicBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the same result as calling the three-argument form with no parent. The
    // root then carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParcelDetailProblematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root.
    // attachToParent then decides whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_parcel_detail_problematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so a caller can hand it to a fragment or
    // container without another lookup.
    return root;
  }

  private FragmentParcelDetailProblematicBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout dealLayout, @NonNull TextView dealResult, @NonNull TextView drop,
      @NonNull TextView endTime, @NonNull TextView endTimeTips, @NonNull TextView modifyInfo,
      @NonNull RadioButton rbInfo, @NonNull RadioButton rbRoute, @NonNull TextView refund,
      @NonNull TabLayout tabParcel, @NonNull TitleBar title, @NonNull TextView tvStatus,
      @NonNull CopyTextView tvparcelNo, @NonNull ViewPager2 vpParcel) {
    this.root = root;
    this.dealLayout = dealLayout;
    this.dealResult = dealResult;
    this.drop = drop;
    this.endTime = endTime;
    this.endTimeTips = endTimeTips;
    this.modifyInfo = modifyInfo;
    this.rbInfo = rbInfo;
    this.rbRoute = rbRoute;
    this.refund = refund;
    this.tabParcel = tabParcel;
    this.title = title;
    this.tvStatus = tvStatus;
    this.tvparcelNo = tvparcelNo;
    this.vpParcel = vpParcel;
  }

  @NonNull
  public static FragmentParcelDetailProblematicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step writes its id
    // first, so after a break the id names the missing view. For example, a layout lacking
    // end_time stops on the fourth check, before end_time_tips is even searched.
    missingId: {
      id = R.id.deal_layout;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.deal_result;
      TextView dealResult = ViewBindings.findChildViewById(rootView, id);
      if (dealResult == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_tips;
      TextView endTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTips == null) {
        break missingId;
      }

      id = R.id.modify_info;
      TextView modifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfo == null) {
        break missingId;
      }

      id = R.id.rbInfo;
      RadioButton rbInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbInfo == null) {
        break missingId;
      }

      id = R.id.rbRoute;
      RadioButton rbRoute = ViewBindings.findChildViewById(rootView, id);
      if (rbRoute == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.tabParcel;
      TabLayout tabParcel = ViewBindings.findChildViewById(rootView, id);
      if (tabParcel == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvparcelNo;
      // The generic lookup result is cast when assigned. A view of the wrong class under this id
      // throws ClassCastException instead of the missing-id error below.
      CopyTextView tvparcelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvparcelNo == null) {
        break missingId;
      }

      id = R.id.vpParcel;
      ViewPager2 vpParcel = ViewBindings.findChildViewById(rootView, id);
      if (vpParcel == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned non-null. The root cast
      // happens last, so a wrong root type surfaces only after the children check out.
      return new FragmentParcelDetailProblematicBinding((LinearLayout) rootView, dealLayout,
          dealResult, drop, endTime, endTimeTips, modifyInfo, rbInfo, rbRoute, refund, tabParcel,
          title, tvStatus, tvparcelNo, vpParcel);
    }
    // When several ids are missing, only the first in the check order is named. For example, if
    // both refund and vpParcel are absent, the message reports refund.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
