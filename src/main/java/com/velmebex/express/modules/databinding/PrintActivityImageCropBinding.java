/*
 * Binds print_activity_image_crop: a LinearLayout root holding a CropImageView and a TitleBar.
 * inflate builds the tree; bind finds the crop view first and then the title bar. The binding is
 * returned only when both exist; otherwise a NullPointerException names the missing id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.widget.titlebar.TitleBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView printActivityImageCropIv;

  @NonNull
  public final TitleBar printActivityImageCropTitle;

  private PrintActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView printActivityImageCropIv,
      @NonNull TitleBar printActivityImageCropTitle) {
    this.rootView = rootView;
    this.printActivityImageCropIv = printActivityImageCropIv;
    this.printActivityImageCropTitle = printActivityImageCropTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.print_activity_image_crop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break leaves the id that was not found;
    // print_activity_image_crop_iv is checked before print_activity_image_crop_title.
    missingId: {
      id = R.id.print_activity_image_crop_iv;
      CropImageView printActivityImageCropIv = ViewBindings.findChildViewById(rootView, id);
      if (printActivityImageCropIv == null) {
        break missingId;
      }

      id = R.id.print_activity_image_crop_title;
      TitleBar printActivityImageCropTitle = ViewBindings.findChildViewById(rootView, id);
      if (printActivityImageCropTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PrintActivityImageCropBinding((LinearLayout) rootView, printActivityImageCropIv,
          printActivityImageCropTitle);
    }
    // Reached only after a break; the failing id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
