/*
 * Binds the credit_notify_enable_dialog_layout views: back and close images, an enable Button, an
 * image and a tip text. bind resolves the five children in order and builds the binding only when
 * all of them exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. The inflate overloads only create the view tree and delegate to bind.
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


public final class CreditNotifyEnableDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  @NonNull
  public static CreditNotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditNotifyEnableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached and the caller must place it. With true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.credit_notify_enable_dialog_layout, parent, false);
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

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private CreditNotifyEnableDialogLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView dialogBack, @NonNull ImageView dialogClose, @NonNull Button enableNotify,
      @NonNull ImageView notifyEnableImg, @NonNull TextView notifyEnableTip) {
    this.root = root;
    this.dialogBack = dialogBack;
    this.dialogClose = dialogClose;
    this.enableNotify = enableNotify;
    this.notifyEnableImg = notifyEnableImg;
    this.notifyEnableTip = notifyEnableTip;
  }

  @NonNull
  public static CreditNotifyEnableDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and views found earlier are dropped when a later lookup fails.
    // Example: if only notifyEnableTip is missing, four lookups succeed and the exception names
    // notifyEnableTip's resource.
    missingId: {
      id = R.id.dialogBack;
      ImageView dialogBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.enableNotify;
      // enableNotify is cast to Button. A view of another type with this id therefore throws
      // ClassCastException instead of the missing-view error.
      Button enableNotify = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enableNotify == null) {
        break missingId;
      }

      id = R.id.notifyEnableImg;
      ImageView notifyEnableImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableImg == null) {
        break missingId;
      }

      id = R.id.notifyEnableTip;
      TextView notifyEnableTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifyEnableTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new CreditNotifyEnableDialogLayoutBinding((ConstraintLayout) rootView, dialogBack,
          dialogClose, enableNotify, notifyEnableImg, notifyEnableTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
