/*
 * Wraps the view tree of the hint_courier_package_info layout, whose root is a ConstraintLayout,
 * and exposes seven of its descendants as non-null fields. The inflate overloads create the tree
 * and delegate to bind. bind resolves every id in a fixed order before calling the private
 * constructor, so no partly bound instance can exist. A missing view aborts binding with a
 * NullPointerException that names that view.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class HintCourierPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courierId;

  @NonNull
  public final ImageView courierInfo;

  @NonNull
  public final TextView notifyTicketMessageHint;

  @NonNull
  public final TextView notifyTimeAtHint;

  @NonNull
  public final TextView phoneHint;

  /**
   * Filled from the resource id tv_call; the underscore form is what appears in any missing-view
   * message.
   */
  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public static HintCourierPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintCourierPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes the root's layout
    // params. The manual addView below requires a non-null parent whenever attaching is requested.
    View root = inflater.inflate(R.layout.hint_courier_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HintCourierPackageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courierId, @NonNull ImageView courierInfo,
      @NonNull TextView notifyTicketMessageHint, @NonNull TextView notifyTimeAtHint,
      @NonNull TextView phoneHint, @NonNull TextView tvCall, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.courierId = courierId;
    this.courierInfo = courierInfo;
    this.notifyTicketMessageHint = notifyTicketMessageHint;
    this.notifyTimeAtHint = notifyTimeAtHint;
    this.phoneHint = phoneHint;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
  }

  /**
   * The root must be a ConstraintLayout for the final cast. Each child is searched for inside it,
   * in the order the fields are declared.
   */
  @NonNull
  public static HintCourierPackageInfoBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.courierId;
      TextView courierId = ViewBindings.findChildViewById(rootView, id);
      if (courierId == null) {
        break missingId;
      }

      id = R.id.courierInfo;
      ImageView courierInfo = ViewBindings.findChildViewById(rootView, id);
      if (courierInfo == null) {
        break missingId;
      }

      id = R.id.notifyTicketMessageHint;
      TextView notifyTicketMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (notifyTicketMessageHint == null) {
        break missingId;
      }

      id = R.id.notifyTimeAtHint;
      TextView notifyTimeAtHint = ViewBindings.findChildViewById(rootView, id);
      if (notifyTimeAtHint == null) {
        break missingId;
      }

      id = R.id.phoneHint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      // This is the last lookup. A missing tv_cancel is only reported once the six lookups before
      // it have succeeded.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new HintCourierPackageInfoBinding((ConstraintLayout) rootView, courierId, courierInfo,
          notifyTicketMessageHint, notifyTimeAtHint, phoneHint, tvCall, tvCancel);
    }
    // getResourceName converts the numeric id back to its name for the message. For example, a
    // missing tv_call yields that resource name rather than the field name tvCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
