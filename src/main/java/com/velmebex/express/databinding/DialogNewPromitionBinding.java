/*
 * Binds the dialog_new_promition layout, a ConstraintLayout root with nine required children:
 * three ServicesTabLayout views (dFreightInsurance, dOpdInsurance, dServiceInsured), three
 * TextViews (dialogPromotionCancel, dialogPromotionPurchase, dialogPromotionTitle) and three plain
 * Views (dialogPromotionVline, serviceView1, serviceView2). Callers get an instance from inflate,
 * which creates the tree, or from bind, given an existing root. bind looks up the children in a
 * fixed order, so a failure always reports the earliest missing one. A returned binding holds
 * final, non-null references to the same views for its whole life.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.services.ServicesTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNewPromitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ServicesTabLayout dFreightInsurance;

  @NonNull
  public final ServicesTabLayout dOpdInsurance;

  @NonNull
  public final ServicesTabLayout dServiceInsured;

  @NonNull
  public final TextView dialogPromotionCancel;

  @NonNull
  public final TextView dialogPromotionPurchase;

  @NonNull
  public final TextView dialogPromotionTitle;

  @NonNull
  public final View dialogPromotionVline;

  @NonNull
  public final View serviceView1;

  @NonNull
  public final View serviceView2;

  /**
   * Private, with nine child views; only bind calls it, after every lookup has returned a non-null
   * view.
   */
  private DialogNewPromitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ServicesTabLayout dFreightInsurance, @NonNull ServicesTabLayout dOpdInsurance,
      @NonNull ServicesTabLayout dServiceInsured, @NonNull TextView dialogPromotionCancel,
      @NonNull TextView dialogPromotionPurchase, @NonNull TextView dialogPromotionTitle,
      @NonNull View dialogPromotionVline, @NonNull View serviceView1,
      @NonNull View serviceView2) {
    this.rootView = rootView;
    this.dFreightInsurance = dFreightInsurance;
    this.dOpdInsurance = dOpdInsurance;
    this.dServiceInsured = dServiceInsured;
    this.dialogPromotionCancel = dialogPromotionCancel;
    this.dialogPromotionPurchase = dialogPromotionPurchase;
    this.dialogPromotionTitle = dialogPromotionTitle;
    this.dialogPromotionVline = dialogPromotionVline;
    this.serviceView1 = serviceView1;
    this.serviceView2 = serviceView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPromitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPromitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. A given parent only
    // supplies layout params, and addView attaches the root when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_promition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPromitionBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nine lookups and is read only after a break. If
    // service_view_1 and d_opdInsurance are both missing, the message names d_opdInsurance, the
    // earlier of the two.
    int id;
    missingId: {
      id = R.id.d_freightInsurance;
      // The found view is cast to ServicesTabLayout on assignment; a view with this id of another
      // class throws ClassCastException instead of counting as missing.
      ServicesTabLayout dFreightInsurance = ViewBindings.findChildViewById(rootView, R.id.d_freightInsurance);
      if (dFreightInsurance == null) {
        break missingId;
      }

      id = R.id.d_opdInsurance;
      ServicesTabLayout dOpdInsurance = ViewBindings.findChildViewById(rootView, R.id.d_opdInsurance);
      if (dOpdInsurance == null) {
        break missingId;
      }

      id = R.id.d_serviceInsured;
      ServicesTabLayout dServiceInsured = ViewBindings.findChildViewById(rootView, R.id.d_serviceInsured);
      if (dServiceInsured == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_cancel;
      TextView dialogPromotionCancel = ViewBindings.findChildViewById(rootView, R.id.dialog_promotion_cancel);
      if (dialogPromotionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_purchase;
      TextView dialogPromotionPurchase = ViewBindings.findChildViewById(rootView, R.id.dialog_promotion_purchase);
      if (dialogPromotionPurchase == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_title;
      TextView dialogPromotionTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_promotion_title);
      if (dialogPromotionTitle == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_vline;
      // These three lookups use plain View, so they only require that a view with the id exists,
      // whatever its class.
      View dialogPromotionVline = ViewBindings.findChildViewById(rootView, R.id.dialog_promotion_vline);
      if (dialogPromotionVline == null) {
        break missingId;
      }

      id = R.id.service_view_1;
      View serviceView1 = ViewBindings.findChildViewById(rootView, R.id.service_view_1);
      if (serviceView1 == null) {
        break missingId;
      }

      id = R.id.service_view_2;
      View serviceView2 = ViewBindings.findChildViewById(rootView, R.id.service_view_2);
      if (serviceView2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogNewPromitionBinding((ConstraintLayout) rootView, dFreightInsurance,
          dOpdInsurance, dServiceInsured, dialogPromotionCancel, dialogPromotionPurchase,
          dialogPromotionTitle, dialogPromotionVline, serviceView1, serviceView2);
    }
    // Resolves the failed id to its resource name; this line is reached only after a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
