/*
 * Holds typed references to the views of the instalment-count item layout, so callers skip
 * repeated id lookups. Either inflate method builds R.layout.item_select_instalment_count_layout
 * and passes the root to bind. bind looks up all six required children in a fixed order and fails
 * on the first one that is absent. A finished binding keeps no other state: getRoot returns the
 * ConstraintLayout the children were found under, and every public field is final, so the
 * references stay fixed for the binding's life.
 */
package com.velmebex.express.modules.databinding;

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


public final class ItemSelectInstalmentCountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EachIssuePaymentAccount;

  @NonNull
  public final TextView EachIssueRate;

  @NonNull
  public final TextView InstalmentStrategy;

  @NonNull
  public final ImageView IssueSelectStatus;

  @NonNull
  public final TextView Recommend;

  @NonNull
  public final View ViewSplit;

  /**
   * Private, so bind is the only way to create an instance, and it passes references only after
   * checking that each one is non-null.
   */
  private ItemSelectInstalmentCountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EachIssuePaymentAccount, @NonNull TextView EachIssueRate,
      @NonNull TextView InstalmentStrategy, @NonNull ImageView IssueSelectStatus,
      @NonNull TextView Recommend, @NonNull View ViewSplit) {
    this.rootView = rootView;
    this.EachIssuePaymentAccount = EachIssuePaymentAccount;
    this.EachIssueRate = EachIssueRate;
    this.InstalmentStrategy = InstalmentStrategy;
    this.IssueSelectStatus = IssueSelectStatus;
    this.Recommend = Recommend;
    this.ViewSplit = ViewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInstalmentCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInstalmentCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching the
    // root. Attaching happens below only on request, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_select_instalment_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInstalmentCountLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both _each_issue_rate and _recommend are absent, the
    // message names _each_issue_rate because it is checked first.
    missingId: {
      id = R.id._each_issue_payment_account;
      TextView EachIssuePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (EachIssuePaymentAccount == null) {
        break missingId;
      }

      id = R.id._each_issue_rate;
      TextView EachIssueRate = ViewBindings.findChildViewById(rootView, id);
      if (EachIssueRate == null) {
        break missingId;
      }

      id = R.id._instalment_strategy;
      TextView InstalmentStrategy = ViewBindings.findChildViewById(rootView, id);
      if (InstalmentStrategy == null) {
        break missingId;
      }

      id = R.id._issue_select_status;
      ImageView IssueSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (IssueSelectStatus == null) {
        break missingId;
      }

      id = R.id._recommend;
      TextView Recommend = ViewBindings.findChildViewById(rootView, id);
      if (Recommend == null) {
        break missingId;
      }

      id = R.id._view_split;
      View ViewSplit = ViewBindings.findChildViewById(rootView, id);
      if (ViewSplit == null) {
        break missingId;
      }

      // The cast is reached only once every child has been found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemSelectInstalmentCountLayoutBinding((ConstraintLayout) rootView,
          EachIssuePaymentAccount, EachIssueRate, InstalmentStrategy, IssueSelectStatus, Recommend,
          ViewSplit);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; id
    // still holds the value from the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
