/*
 * Wraps the reminder dialog layout, whose root is a ConstraintLayout, and exposes its background
 * image, close button and title as fields. Both inflate overloads end in bind, which finds the
 * three children and casts the root, throwing if any piece is missing.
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

public final class ViewReminderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgReminderPicture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView reminderTitle;

  private ViewReminderDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgReminderPicture, @NonNull ImageView btnClose,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.bgReminderPicture = bgReminderPicture;
    this.btnClose = btnClose;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root against it, but attaching is always left to
    // addView below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_reminder_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReminderDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_reminder_picture;
      ImageView bgReminderPicture = ViewBindings.findChildViewById(rootView, id);
      if (bgReminderPicture == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a cast error rather than the missing-id message.
      return new ViewReminderDialogLayoutBinding((ConstraintLayout) rootView, bgReminderPicture,
          btnClose, reminderTitle);
    }
    // id still holds the lookup that failed, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
