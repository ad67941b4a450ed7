/*
 * Wraps the view_modify_dialog_layout layout, exposing its two ImageViews and its title TextView
 * as fields. inflate builds the tree and passes it to bind. bind resolves the three children in a
 * fixed order and throws on the first one that is missing, and the returned object keeps the
 * ConstraintLayout root for getRoot.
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

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewModifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgModifyPicture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView modifyTitle;

  @NonNull
  public static ViewModifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_modify_dialog_layout, parent, false);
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

  private ViewModifyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgModifyPicture, @NonNull ImageView btnClose,
      @NonNull TextView modifyTitle) {
    this.rootView = rootView;
    this.bgModifyPicture = bgModifyPicture;
    this.btnClose = btnClose;
    this.modifyTitle = modifyTitle;
  }

  @NonNull
  public static ViewModifyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump past the constructor call to the shared
    // throw below, while id records which lookup failed.
    missingId: {
      id = R.id.bg_modify_picture;
      ImageView bgModifyPicture = ViewBindings.findChildViewById(rootView, id);
      if (bgModifyPicture == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.modify_title;
      TextView modifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewModifyDialogLayoutBinding((ConstraintLayout) rootView, bgModifyPicture,
          btnClose, modifyTitle);
    }
    // For example, if bg_modify_picture and btn_close resolve but modify_title does not, id is
    // R.id.modify_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
