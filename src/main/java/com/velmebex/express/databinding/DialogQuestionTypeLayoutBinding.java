/*
 * Binds the question-type dialog layout to typed references. Both inflate overloads turn the
 * layout resource into a view tree and hand it to bind, which finds three text views and two
 * WheelView children by id. The private constructor then stores them with the ConstraintLayout
 * root, so each instance comes from a bind call that found every view.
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
import com.velmebex.widget.wheelview.WheelView;

/**
 * A view binding class for the layout {@link R.layout#dialog_question_type_layout}.
 */
public final class DialogQuestionTypeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, already cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dsCancel;

  @NonNull
  public final TextView dsConfirm;

  @NonNull
  public final TextView dsTitle;

  @NonNull
  public final WheelView dsWheelItem;

  @NonNull
  public final WheelView dsWheelItem2;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogQuestionTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dsCancel, @NonNull TextView dsConfirm, @NonNull TextView dsTitle,
      @NonNull WheelView dsWheelItem, @NonNull WheelView dsWheelItem2) {
    this.rootView = rootView;
    this.dsCancel = dsCancel;
    this.dsConfirm = dsConfirm;
    this.dsTitle = dsTitle;
    this.dsWheelItem = dsWheelItem;
    this.dsWheelItem2 = dsWheelItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and its layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // only supplies LayoutParams. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_question_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out. If ds_cancel is found but
    // ds_confirm is not, id still holds R.id.ds_confirm, so the exception names it and the two
    // wheel views are never searched.
    missingId: {
      id = R.id.ds_cancel;
      TextView dsCancel = ViewBindings.findChildViewById(rootView, id);
      if (dsCancel == null) {
        break missingId;
      }

      id = R.id.ds_confirm;
      TextView dsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dsConfirm == null) {
        break missingId;
      }

      id = R.id.ds_title;
      TextView dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsTitle == null) {
        break missingId;
      }

      id = R.id.ds_wheel_item;
      WheelView dsWheelItem = ViewBindings.findChildViewById(rootView, id);
      if (dsWheelItem == null) {
        break missingId;
      }

      id = R.id.ds_wheel_item2;
      WheelView dsWheelItem2 = ViewBindings.findChildViewById(rootView, id);
      if (dsWheelItem2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all five children were found.
      return new DialogQuestionTypeLayoutBinding((ConstraintLayout) rootView, dsCancel, dsConfirm,
          dsTitle, dsWheelItem, dsWheelItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
