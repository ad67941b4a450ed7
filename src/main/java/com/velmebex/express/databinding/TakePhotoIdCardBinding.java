/*
 * Binds the four child views of R.layout.take_photo_id_card below a ConstraintLayout root. Both
 * inflate overloads funnel the inflated root into bind, which resolves each view by id and builds
 * the binding only when all four exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class TakePhotoIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failedTip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView tipsText;

  private TakePhotoIdCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failedTip,
      @NonNull ImageView image, @NonNull ImageView tipsImage, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.failedTip = failedTip;
    this.image = image;
    this.tipsImage = tipsImage;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; attaching is done below so that root stays the
    // inflated view.
    View root = inflater.inflate(R.layout.take_photo_id_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoIdCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id at the failing view's
    // id.
    missingId: {
      id = R.id.failed_tip;
      TextView failedTip = ViewBindings.findChildViewById(rootView, id);
      if (failedTip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips_image;
      ImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new TakePhotoIdCardBinding((ConstraintLayout) rootView, failedTip, image, tipsImage,
          tipsText);
    }
    // If both failed_tip and tips_text are missing, only failed_tip is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
