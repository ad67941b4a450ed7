/*
 * Wraps the photo_pop_choose layout: a LinearLayout root holding four Buttons and a plain View,
 * each exposed as a final field. The inflate overloads build the tree and hand its root to bind.
 * bind resolves the five children by id in a fixed order, then either returns a complete binding
 * or throws, naming the first missing id. Unlike PopChooseBinding, it also requires btn_user_info
 * and btn_user_info_line.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PhotoPopChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseAlbum;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final Button btnUserInfo;

  /**
   * Typed only as View, so bind accepts any widget class that carries the btn_user_info_line id.
   */
  @NonNull
  public final View btnUserInfoLine;

  private PhotoPopChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChooseAlbum, @NonNull Button btnTakePhoto, @NonNull Button btnUserInfo,
      @NonNull View btnUserInfoLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseAlbum = btnChooseAlbum;
    this.btnTakePhoto = btnTakePhoto;
    this.btnUserInfo = btnUserInfo;
    this.btnUserInfoLine = btnUserInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; parent
    // is used only for layout parameters.
    View root = inflater.inflate(R.layout.photo_pop_choose, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPopChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; the order is
    // btn_cancel, btn_choose_album, btn_take_photo, btn_user_info, btn_user_info_line.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_album;
      Button btnChooseAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAlbum == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_user_info;
      Button btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_user_info_line;
      View btnUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfoLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PhotoPopChooseBinding((LinearLayout) rootView, btnCancel, btnChooseAlbum,
          btnTakePhoto, btnUserInfo, btnUserInfoLine);
    }
    // Reached only through a break, which turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
