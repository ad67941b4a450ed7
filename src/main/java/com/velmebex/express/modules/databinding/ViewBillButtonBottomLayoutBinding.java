/*
 * Binds the view_bill_button_bottom_layout layout: a ConstraintLayout root with three TextViews,
 * btnInstallment, btnPrepay and btnRepaymentNow. inflate creates the tree and passes its root to
 * bind. bind finds the three views in that order and wraps them with the root in a holder of final
 * fields, or throws a NullPointerException naming the first id it could not find. getRoot exposes
 * the root for placing in a parent.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ViewBillButtonBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInstallment;

  @NonNull
  public final TextView btnPrepay;

  @NonNull
  public final TextView btnRepaymentNow;

  /**
   * All three arguments share the TextView type, so the order here and in bind must agree. A swap
   * would go unnoticed by type checks and wire the wrong view to each field.
   */
  private ViewBillButtonBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnInstallment, @NonNull TextView btnPrepay,
      @NonNull TextView btnRepaymentNow) {
    this.rootView = rootView;
    this.btnInstallment = btnInstallment;
    this.btnPrepay = btnPrepay;
    this.btnRepaymentNow = btnRepaymentNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillButtonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillButtonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching LayoutParams. Attachment is done
    // below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_bill_button_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillButtonBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If btn_installment and btn_prepay resolve but btn_repayment_now does not, id equals
    // R.id.btn_repayment_now at the break, and only that name is reported.
    missingId: {
      id = R.id.btn_installment;
      TextView btnInstallment = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallment == null) {
        break missingId;
      }

      id = R.id.btn_prepay;
      TextView btnPrepay = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepay == null) {
        break missingId;
      }

      id = R.id.btn_repayment_now;
      TextView btnRepaymentNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRepaymentNow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new ViewBillButtonBottomLayoutBinding((ConstraintLayout) rootView, btnInstallment,
          btnPrepay, btnRepaymentNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
