/*
 * Binds dialog_pre_view_layout to a close ImageView and a ZoomImageView, so callers reach both
 * through fields instead of repeated id lookups. The inflate overloads produce the root view and
 * hand it to bind, where all instances are created. A binding is only returned once both views
 * were found.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.image.ZoomImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class DialogPreViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView CloseImg;

  @NonNull
  public final ZoomImageView PreImage;

  @NonNull
  public static DialogPreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout root
    // rather than parent. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_pre_view_layout, parent, false);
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

  private DialogPreViewLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView CloseImg,
      @NonNull ZoomImageView PreImage) {
    this.root = root;
    this.CloseImg = CloseImg;
    this.PreImage = PreImage;
  }

  @NonNull
  public static DialogPreViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id._close_img;
      ImageView CloseImg = ViewBindings.findChildViewById(rootView, id);
      if (CloseImg == null) {
        break missingId;
      }

      id = R.id._pre_image;
      // The generic lookup is cast to ZoomImageView on assignment, so the view at _pre_image must
      // be that class or a subclass.
      ZoomImageView PreImage = ViewBindings.findChildViewById(rootView, id);
      if (PreImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. getRoot later returns this
      // same view.
      return new DialogPreViewLayoutBinding((ConstraintLayout) rootView, CloseImg, PreImage);
    }
    // If _close_img is missing, the block exits before _pre_image is searched, so the message
    // always names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
