/*
 * Wraps the view tree of the id_number_barcode_layout layout, whose root is a ConstraintLayout,
 * and exposes an ImageView, a TextView, a plain View and a TitleBar as non-null fields. The
 * inflate overloads create the tree and call bind. bind constructs the binding only after all four
 * lookups succeed, so callers can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class IdNumberBarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final View bgView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static IdNumberBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdNumberBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.id_number_barcode_layout, parent, false);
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

  private IdNumberBarcodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull TextView barcodeNumber, @NonNull View bgView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeNumber = barcodeNumber;
    this.bgView = bgView;
    this.titleBar = titleBar;
  }

  /**
   * Precondition: the view passed in is this layout's ConstraintLayout root. Lookups run in field
   * order, and the cast happens only after all four succeed.
   */
  @NonNull
  public static IdNumberBarcodeLayoutBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeNumber;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      // Accepts a view of any type with this id, since the field is a plain View.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new IdNumberBarcodeLayoutBinding((ConstraintLayout) rootView, barcodeImage,
          barcodeNumber, bgView, titleBar);
    }
    // If barcodeImage and barcodeNumber are found but bgView is not, the message names
    // R.id.bgView's resource and titleBar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
