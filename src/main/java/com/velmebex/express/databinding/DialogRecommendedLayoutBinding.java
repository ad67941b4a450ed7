/*
 * Binds the recommended dialog layout, giving typed access to eight text views and two plain View
 * children. Each inflate overload builds the view tree from the layout resource and delegates to
 * bind. bind resolves the ten ids in a fixed order and builds the binding only when every one is
 * found, so all fields of an instance are non-null.
 */
package com.velmebex.express.databinding;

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

/**
 * A view binding class for the layout {@link R.layout#dialog_recommended_layout}.
 */
public final class DialogRecommendedLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogRlCancel;

  @NonNull
  public final TextView dialogRlContent;

  @NonNull
  public final TextView dialogRlHappy;

  @NonNull
  public final TextView dialogRlHappyPrice;

  /**
   * Typed as plain View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View dialogRlLine;

  @NonNull
  public final TextView dialogRlPurchase;

  @NonNull
  public final TextView dialogRlStand;

  @NonNull
  public final TextView dialogRlStandPrice;

  @NonNull
  public final TextView dialogRlTitle;

  /**
   * Another plain View field; only its presence is checked, not its class.
   */
  @NonNull
  public final View view1;

  /**
   * Private; bind passes in the views it has already found, in parameter order.
   */
  private DialogRecommendedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogRlCancel, @NonNull TextView dialogRlContent,
      @NonNull TextView dialogRlHappy, @NonNull TextView dialogRlHappyPrice,
      @NonNull View dialogRlLine, @NonNull TextView dialogRlPurchase,
      @NonNull TextView dialogRlStand, @NonNull TextView dialogRlStandPrice,
      @NonNull TextView dialogRlTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.dialogRlCancel = dialogRlCancel;
    this.dialogRlContent = dialogRlContent;
    this.dialogRlHappy = dialogRlHappy;
    this.dialogRlHappyPrice = dialogRlHappyPrice;
    this.dialogRlLine = dialogRlLine;
    this.dialogRlPurchase = dialogRlPurchase;
    this.dialogRlStand = dialogRlStand;
    this.dialogRlStandPrice = dialogRlStandPrice;
    this.dialogRlTitle = dialogRlTitle;
    this.view1 = view1;
  }

  /**
   * Covariant override narrowing the root type to ConstraintLayout, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; adding the root to parent happens below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recommended_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups in field order, stopping at the first miss. If the first four are found but
    // dialog_rl_line is missing, id ends as R.id.dialog_rl_line, the exception names it, and the
    // last five are never searched.
    missingId: {
      id = R.id.dialog_rl_cancel;
      TextView dialogRlCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rl_content;
      TextView dialogRlContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlContent == null) {
        break missingId;
      }

      id = R.id.dialog_rl_happy;
      TextView dialogRlHappy = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlHappy == null) {
        break missingId;
      }

      id = R.id.dialog_rl_happy_price;
      TextView dialogRlHappyPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlHappyPrice == null) {
        break missingId;
      }

      id = R.id.dialog_rl_line;
      View dialogRlLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlLine == null) {
        break missingId;
      }

      id = R.id.dialog_rl_purchase;
      TextView dialogRlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlPurchase == null) {
        break missingId;
      }

      id = R.id.dialog_rl_stand;
      TextView dialogRlStand = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlStand == null) {
        break missingId;
      }

      id = R.id.dialog_rl_stand_price;
      TextView dialogRlStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlStandPrice == null) {
        break missingId;
      }

      id = R.id.dialog_rl_title;
      TextView dialogRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRlTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogRecommendedLayoutBinding((ConstraintLayout) rootView, dialogRlCancel,
          dialogRlContent, dialogRlHappy, dialogRlHappyPrice, dialogRlLine, dialogRlPurchase,
          dialogRlStand, dialogRlStandPrice, dialogRlTitle, view1);
    }
    // Builds the exception message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
