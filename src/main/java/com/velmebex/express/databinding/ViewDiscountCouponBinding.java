/*
 * Binds the view_discount_coupon tree, exposing the root ConstraintLayout a second time as
 * CouponLayout, plus an ImageView and two TextViews found beneath it. inflate creates the tree and
 * passes it to bind. bind casts the root first, then resolves the three children in order and
 * throws with the resource name of the first one missing.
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

public final class ViewDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same object as root, since bind assigns both from rootView.
   */
  @NonNull
  public final ConstraintLayout CouponLayout;

  @NonNull
  public final ImageView RightButton;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponHint;

  private ViewDiscountCouponBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout CouponLayout, @NonNull ImageView RightButton,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponHint) {
    this.root = root;
    this.CouponLayout = CouponLayout;
    this.RightButton = RightButton;
    this.tvCoupon = tvCoupon;
    this.tvCouponHint = tvCouponHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountCouponBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException even if every child would be found.
    ConstraintLayout CouponLayout = (ConstraintLayout) rootView;
    int id;
    // Each lookup sets id first. If _right_button and tv_coupon are found but tv_coupon_hint is
    // not, the break leaves id at R.id.tv_coupon_hint and the message names it.
    missingId: {
      id = R.id._right_button;
      ImageView RightButton = ViewBindings.findChildViewById(rootView, R.id._right_button);
      if (RightButton == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_hint;
      TextView tvCouponHint = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_hint);
      if (tvCouponHint == null) {
        break missingId;
      }

      return new ViewDiscountCouponBinding((ConstraintLayout) rootView, CouponLayout, RightButton,
          tvCoupon, tvCouponHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
