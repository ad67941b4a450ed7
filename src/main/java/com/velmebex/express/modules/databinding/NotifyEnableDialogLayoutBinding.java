/*
 * Holds typed references to the ConstraintLayout root of the notify_enable_dialog_layout resource
 * and to its five children: three ImageViews, a Button and a TextView. Either inflate overload
 * builds the view tree and passes the layout root to bind. bind looks up every child by id and
 * fails on the first one it cannot find; callers can also use it directly on a view inflated
 * elsewhere. Once a binding exists, every field is final and non-null, so callers can use the
 * views without checks.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class NotifyEnableDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private NotifyEnableDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogBack, @NonNull ImageView dialogClose, @NonNull Button enableNotify,
      @NonNull ImageView notifyEnableImg, @NonNull TextView notifyEnableTip) {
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
  public static NotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not parent,
    // which bind needs; parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.notify_enable_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyEnableDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves id naming the
    // first missing view, checked in the order dialogBack, dialogClose, enableNotify,
    // notifyEnableImg, notifyEnableTip.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new NotifyEnableDialogLayoutBinding((ConstraintLayout) rootView, dialogBack,
          dialogClose, enableNotify, notifyEnableImg, notifyEnableTip);
    }
    // This line is reached only after a break; the id is turned into its resource name so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
