/*
 * Wraps the pop_choose layout: a LinearLayout root with three Buttons under the same ids
 * btn_cancel, btn_choose_album and btn_take_photo that PhotoPopChooseBinding resolves. inflate
 * produces the tree, and bind looks up the three Buttons in order, then either builds the binding
 * or throws naming the first missing id.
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

public final class PopChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseAlbum;

  @NonNull
  public final Button btnTakePhoto;

  private PopChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChooseAlbum, @NonNull Button btnTakePhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseAlbum = btnChooseAlbum;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.pop_choose, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if btn_choose_album is absent: btn_cancel is found, id is set to
      // btn_choose_album's id, the lookup returns null, and the break leaves that id for the
      // message below.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopChooseBinding((LinearLayout) rootView, btnCancel, btnChooseAlbum, btnTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
