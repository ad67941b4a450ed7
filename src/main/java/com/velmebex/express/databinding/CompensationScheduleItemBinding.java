/*
 * Binds the compensation_schedule_item layout, whose root is a ConstraintLayout, to typed fields
 * for three TextViews and two ImageViews. Both inflate methods inflate the layout and end in bind;
 * bind can also be called on a view already inflated from this layout. bind looks each child up in
 * turn and either returns the full binding or throws, naming the first id that is missing.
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

public final class CompensationScheduleItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the layout class and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scheduleRemark;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusProgress;

  private CompensationScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scheduleRemark, @NonNull TextView scheduleTime,
      @NonNull TextView scheduleTitle, @NonNull ImageView statusIcon,
      @NonNull ImageView statusProgress) {
    this.rootView = rootView;
    this.scheduleRemark = scheduleRemark;
    this.scheduleTime = scheduleTime;
    this.scheduleTitle = scheduleTitle;
    this.statusIcon = statusIcon;
    this.statusProgress = statusProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompensationScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // the parent's type without attaching it yet.
    View root = inflater.inflate(R.layout.compensation_schedule_item, parent, false);
    // attachToParent true needs a non-null parent; with parent null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompensationScheduleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Checked in this order: if scheduleTime and statusIcon are both missing, scheduleRemark is
      // found and the message names scheduleTime.
      id = R.id.scheduleRemark;
      TextView scheduleRemark = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRemark == null) {
        break missingId;
      }

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusProgress;
      ImageView statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed; a rootView that is not a
      // ConstraintLayout then fails with a ClassCastException, not the missing-view message.
      return new CompensationScheduleItemBinding((ConstraintLayout) rootView, scheduleRemark,
          scheduleTime, scheduleTitle, statusIcon, statusProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
