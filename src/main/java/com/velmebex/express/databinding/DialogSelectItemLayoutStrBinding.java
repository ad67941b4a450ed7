/*
 * Turns the dialog_select_item_layout_str layout into a holder of three text views and a WheelView
 * from the project's widget package. inflate builds the tree and passes the root to bind. bind
 * finds each required child by id and constructs the holder only once all four are found. Its
 * fields are final, so one binding serves exactly one inflated tree.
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
import com.velmebex.widget.wheelview.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectItemLayoutStrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dsCancel;

  @NonNull
  public final TextView dsConfirm;

  @NonNull
  public final TextView dsTitle;

  /**
   * The generic lookup result is assigned to WheelView, so a view of another class under
   * ds_wheel_item throws ClassCastException during bind.
   */
  @NonNull
  public final WheelView dsWheelItem;

  private DialogSelectItemLayoutStrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dsCancel, @NonNull TextView dsConfirm, @NonNull TextView dsTitle,
      @NonNull WheelView dsWheelItem) {
    this.rootView = rootView;
    this.dsCancel = dsCancel;
    this.dsConfirm = dsConfirm;
    this.dsTitle = dsTitle;
    this.dsWheelItem = dsWheelItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectItemLayoutStrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemLayoutStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_item_layout_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectItemLayoutStrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups go ds_cancel, ds_confirm, ds_title, ds_wheel_item and stop at the first miss. For
    // example, a missing ds_title leaves id at R.id.ds_title, and the wheel is never searched.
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

      // This is reached only with all four views found. A root element that is not a
      // ConstraintLayout fails at this cast.
      return new DialogSelectItemLayoutStrBinding((ConstraintLayout) rootView, dsCancel, dsConfirm,
          dsTitle, dsWheelItem);
    }
    // The resource name of the first missing id becomes the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
