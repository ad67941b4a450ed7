/*
 * Wraps the view tree of the hint_courier_info layout, whose root is a ConstraintLayout, and
 * exposes seven of its descendants as non-null fields. The inflate overloads create the tree and
 * hand it to bind. bind checks each id in declaration order and builds the binding only when all
 * seven are present. If any is absent, bind throws instead of returning a partly filled object.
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

public final class HintCourierInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeAlert;

  @NonNull
  public final TextView courierId;

  @NonNull
  public final ImageView courierInfo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView notifyTicketMessageHint;

  @NonNull
  public final TextView notifyTimeAtHint;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public static HintCourierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintCourierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching, if requested, is done by addView on
    // the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hint_courier_info, parent, false);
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

  private HintCourierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeAlert, @NonNull TextView courierId, @NonNull ImageView courierInfo,
      @NonNull View line, @NonNull TextView notifyTicketMessageHint,
      @NonNull TextView notifyTimeAtHint, @NonNull TextView phoneHint) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.courierId = courierId;
    this.courierInfo = courierInfo;
    this.line = line;
    this.notifyTicketMessageHint = notifyTicketMessageHint;
    this.notifyTimeAtHint = notifyTimeAtHint;
    this.phoneHint = phoneHint;
  }

  /**
   * The view passed in must be a ConstraintLayout; any other root type fails the cast at the
   * return with ClassCastException.
   */
  @NonNull
  public static HintCourierInfoBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.closeAlert;
      TextView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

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

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Reached only after all seven lookups returned non-null values, which matches the
      // constructor's NonNull parameters.
      return new HintCourierInfoBinding((ConstraintLayout) rootView, closeAlert, courierId,
          courierInfo, line, notifyTicketMessageHint, notifyTimeAtHint, phoneHint);
    }
    // If closeAlert is present but courierId is missing, id still equals R.id.courierId here. The
    // message then names that resource, and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
