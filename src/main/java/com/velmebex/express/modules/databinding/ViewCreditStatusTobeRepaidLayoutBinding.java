/*
 * Holds typed references to the views of R.layout.view_credit_status_tobe_repaid_layout: a
 * ConstraintLayout root and five TextViews. inflate creates the tree and passes it to bind, which
 * checks the five children one by one in declaration order and constructs the binding only when
 * all are found. If any is absent, binding stops at that child and a NullPointerException carries
 * its resource name. The private constructor leaves bind as the sole way to create an instance,
 * and the final fields cannot be repointed afterwards.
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


public final class ViewCreditStatusTobeRepaidLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView beOverdue;

  @NonNull
  public final TextView beOverdueTxt;

  @NonNull
  public final TextView liquidatedDamages;

  @NonNull
  public final TextView liquidatedDamagesTxt;

  @NonNull
  public final TextView rightRepayment;

  @NonNull
  public static ViewCreditStatusTobeRepaidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditStatusTobeRepaidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does, and because it calls
    // parent directly, attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.view_credit_status_tobe_repaid_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, typed as ConstraintLayout.
    return root;
  }

  private ViewCreditStatusTobeRepaidLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beOverdue, @NonNull TextView beOverdueTxt,
      @NonNull TextView liquidatedDamages, @NonNull TextView liquidatedDamagesTxt,
      @NonNull TextView rightRepayment) {
    this.root = rootView;
    this.beOverdue = beOverdue;
    this.beOverdueTxt = beOverdueTxt;
    this.liquidatedDamages = liquidatedDamages;
    this.liquidatedDamagesTxt = liquidatedDamagesTxt;
    this.rightRepayment = rightRepayment;
  }

  @NonNull
  public static ViewCreditStatusTobeRepaidLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Because each id assignment precedes its lookup, a missing liquidated_damages, for instance,
    // breaks with id set to R.id.liquidated_damages while be_overdue and be_overdue_txt were
    // already found, and right_repayment is never checked.
    missingId: {
      id = R.id.be_overdue;
      TextView beOverdue = ViewBindings.findChildViewById(rootView, id);
      if (beOverdue == null) {
        break missingId;
      }

      id = R.id.be_overdue_txt;
      TextView beOverdueTxt = ViewBindings.findChildViewById(rootView, id);
      if (beOverdueTxt == null) {
        break missingId;
      }

      id = R.id.liquidated_damages;
      TextView liquidatedDamages = ViewBindings.findChildViewById(rootView, id);
      if (liquidatedDamages == null) {
        break missingId;
      }

      id = R.id.liquidated_damages_txt;
      TextView liquidatedDamagesTxt = ViewBindings.findChildViewById(rootView, id);
      if (liquidatedDamagesTxt == null) {
        break missingId;
      }

      id = R.id.right_repayment;
      TextView rightRepayment = ViewBindings.findChildViewById(rootView, id);
      if (rightRepayment == null) {
        break missingId;
      }

      // All five lookups passed, so every constructor argument is non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewCreditStatusTobeRepaidLayoutBinding((ConstraintLayout) rootView, beOverdue,
          beOverdueTxt, liquidatedDamages, liquidatedDamagesTxt, rightRepayment);
    }
    // Only the break path reaches this, so id is the first child that was not found, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
