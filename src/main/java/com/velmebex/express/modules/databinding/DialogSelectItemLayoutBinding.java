/*
 * Binds dialog_select_item_layout, which holds cancel, confirm and title text views and a
 * WheelView, to final fields on a typed object. The inflate overloads create the view and then
 * bind it. bind resolves ds_cancel, ds_confirm, ds_title and ds_wheel_item in that order, and on
 * success passes them to the private constructor. If any one is absent, bind throws instead of
 * returning a partial binding.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.wheelview.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class DialogSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dsCancel;

  @NonNull
  public final TextView dsConfirm;

  @NonNull
  public final TextView dsTitle;

  /**
   * The generic lookup result is cast to WheelView when assigned in bind, so the view at
   * ds_wheel_item has to be that class or a subclass.
   */
  @NonNull
  public final WheelView dsWheelItem;

  @NonNull
  public static DialogSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to addView so that the layout's
    // own root, not parent, reaches bind. addView needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private DialogSelectItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView dsCancel,
      @NonNull TextView dsConfirm, @NonNull TextView dsTitle, @NonNull WheelView dsWheelItem) {
    this.root = root;
    this.dsCancel = dsCancel;
    this.dsConfirm = dsConfirm;
    this.dsTitle = dsTitle;
    this.dsWheelItem = dsWheelItem;
  }

  @NonNull
  public static DialogSelectItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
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

      // Example: if ds_title is absent, id stays at R.id.ds_title, ds_wheel_item is never
      // searched, and the exception names ds_title.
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

      // The root must be a ConstraintLayout. getRoot returns this same instance.
      return new DialogSelectItemLayoutBinding((ConstraintLayout) rootView, dsCancel, dsConfirm, dsTitle,
          dsWheelItem);
    }
    // getResourceName gives the package:type/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
