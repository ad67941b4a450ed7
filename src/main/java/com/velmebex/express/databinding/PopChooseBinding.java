/*
 * Binds the choose pop-up layout, a LinearLayout root holding three Buttons for cancel, choose
 * album and take photo. inflate creates the tree and passes it to bind. bind checks the buttons in
 * the order btn_cancel, btn_choose_album, btn_take_photo and throws for the first absent one, so a
 * built binding has all three.
 */
package com.velmebex.express.databinding;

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

public final class PopChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseAlbum;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public static PopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams only, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PopChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChooseAlbum, @NonNull Button btnTakePhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseAlbum = btnChooseAlbum;
    this.btnTakePhoto = btnTakePhoto;
  }

  @NonNull
  public static PopChooseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // R.id.btn_cancel is also looked up by the delete pop-up binding, so each of those layouts
      // must define this id itself.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_album;
      Button btnChooseAlbum = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAlbum == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException here.
      return new PopChooseBinding((LinearLayout) rootView, btnCancel, btnChooseAlbum, btnTakePhoto);
    }
    // Example: with btn_choose_album absent, btn_cancel is found, id is R.id.btn_choose_album at
    // the break, and btn_take_photo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
