/*
 * Binds the five child views of R.layout.ui_notify_enable_dialog_layout below a ConstraintLayout
 * root. Inflation through either inflate overload ends in bind, which finds each view by id in a
 * fixed order and constructs the binding only when all five are present. A missing view aborts the
 * lookups and throws a NullPointerException with that view's resource name, so a built binding
 * never holds a null field.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UiNotifyEnableDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind casts the root it receives to this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dialogBack, dialogClose and notifyEnableImg are all ImageView and are told apart only by their
   * ids.
   */
  @NonNull
  public final ImageView dialogBack;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final Button enableNotify;

  @NonNull
  public final ImageView notifyEnableImg;

  @NonNull
  public final TextView notifyEnableTip;

  /**
   * Three parameters share the ImageView type, so passing them in the wrong order still compiles;
   * the call in bind must keep dialogBack, dialogClose, enableNotify, notifyEnableImg,
   * notifyEnableTip.
   */
  private UiNotifyEnableDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogBack, @NonNull ImageView dialogClose,
      @NonNull Button enableNotify, @NonNull ImageView notifyEnableImg,
      @NonNull TextView notifyEnableTip) {
    this.rootView = rootView;
    this.dialogBack = dialogBack;
    this.dialogClose = dialogClose;
    this.enableNotify = enableNotify;
    this.notifyEnableImg = notifyEnableImg;
    this.notifyEnableTip = notifyEnableTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the inflated layout; parent, when given, only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.ui_notify_enable_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNotifyEnableDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks out of this labeled block past the return, so control reaches the throw
    // with id set to the missing view's id.
    missingId: {
      id = R.id.dialogBack;
      ImageView dialogBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.enableNotify;
      Button enableNotify = ViewBindings.findChildViewById(rootView, id);
      if (enableNotify == null) {
        break missingId;
      }

      id = R.id.notifyEnableImg;
      ImageView notifyEnableImg = ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableImg == null) {
        break missingId;
      }

      id = R.id.notifyEnableTip;
      TextView notifyEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UiNotifyEnableDialogLayoutBinding((ConstraintLayout) rootView, dialogBack,
          dialogClose, enableNotify, notifyEnableImg, notifyEnableTip);
    }
    // If enableNotify is missing, dialogBack and dialogClose are found first, the third lookup
    // fails, and the message names enableNotify; notifyEnableImg and notifyEnableTip are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
