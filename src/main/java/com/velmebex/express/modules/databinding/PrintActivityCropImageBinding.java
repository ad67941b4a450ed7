/*
 * Binds print_activity_crop_image, a layout whose root is itself a CropImageView from the cropper
 * library, so there are no child lookups. Both rootView and cropImageView refer to the same
 * object.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import com.velmebex.express.R;

public final class PrintActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  private PrintActivityCropImageBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CropImageView root as the returned view instead of parent.
    View root = inflater.inflate(R.layout.print_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintActivityCropImageBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException labelled rootView even though the
    // parameter is marked @NonNull, since that annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast rather than searched; a root of any other class
    // throws ClassCastException.
    CropImageView cropImageView = (CropImageView) rootView;

    return new PrintActivityCropImageBinding((CropImageView) rootView, cropImageView);
  }
}
