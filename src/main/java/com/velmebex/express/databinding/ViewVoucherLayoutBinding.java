/*
 * Binds the voucher layout: a ConstraintLayout root with cancel and confirm texts, two divider
 * images, a guideline, result and use-voucher texts, and a ClearImageEditText for the voucher
 * number. Callers inflate through either overload or bind an existing view. bind resolves the
 * eight ids in declaration order and then casts the root. Any absent id stops binding with an
 * exception naming that id, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;

public final class ViewVoucherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView divider1;

  /**
   * Guideline is a ConstraintLayout helper view, so it is found by id like the others even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final TextView useVoucher;

  /**
   * Typed as the custom ClearImageEditText, so the view under R.id.voucherNo must be that class or
   * a subclass for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final ClearImageEditText voucherNo;

  private ViewVoucherLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView divider, @NonNull ImageView divider1,
      @NonNull Guideline guideline2, @NonNull TextView resultView, @NonNull TextView useVoucher,
      @NonNull ClearImageEditText voucherNo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.divider = divider;
    this.divider1 = divider1;
    this.guideline2 = guideline2;
    this.resultView = resultView;
    this.useVoucher = useVoucher;
    this.voucherNo = voucherNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for sizing; attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a null result breaks out here, id is the missing view's
    // id; with cancel present and confirm absent, the error names R.id.confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.resultView;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.useVoucher;
      TextView useVoucher = ViewBindings.findChildViewById(rootView, id);
      if (useVoucher == null) {
        break missingId;
      }

      id = R.id.voucherNo;
      ClearImageEditText voucherNo = ViewBindings.findChildViewById(rootView, id);
      if (voucherNo == null) {
        break missingId;
      }

      return new ViewVoucherLayoutBinding((ConstraintLayout) rootView, cancel, confirm, divider,
          divider1, guideline2, resultView, useVoucher, voucherNo);
    }
    // getResourceName resolves against rootView's resources, giving a readable name instead of the
    // raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
