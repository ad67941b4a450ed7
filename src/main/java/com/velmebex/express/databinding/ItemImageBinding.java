/*
 * Gives typed access to the two ImageView children of the item_image layout, whose root is a
 * FrameLayout. Both inflate overloads create the tree from the resource and pass its root to bind.
 * bind finds deleteImage first and evaluateImage second, and throws if either is missing.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView evaluateImage;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteImage,
      @NonNull ImageView evaluateImage) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.evaluateImage = evaluateImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created without a container's layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the returned view for bind. parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still set to the id that failed. With both views
    // absent, only deleteImage is reported, because it is searched first.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.evaluateImage;
      ImageView evaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (evaluateImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemImageBinding((FrameLayout) rootView, deleteImage, evaluateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
