/*
 * Inflates or wraps print_item_preview_image and exposes its LinearLayout root, an ImageView and a
 * SawtoothBlackView. Both inflate overloads pass the root to bind. bind builds an instance only
 * when both children are found, and otherwise throws naming the first absent id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.sawtooth.SawtoothBlackView;
import com.velmebex.express.R;


public final class PrintItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPreviewImageIv;

  @NonNull
  public final SawtoothBlackView itemPreviewSbv;

  @NonNull
  public static PrintItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root; parent only lends layout
   * parameters. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static PrintItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_item_preview_image, parent, false);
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

  private PrintItemPreviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPreviewImageIv, @NonNull SawtoothBlackView itemPreviewSbv) {
    this.rootView = rootView;
    this.itemPreviewImageIv = itemPreviewImageIv;
    this.itemPreviewSbv = itemPreviewSbv;
  }

  @NonNull
  public static PrintItemPreviewImageBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.item_preview_image_iv;
      ImageView itemPreviewImageIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewImageIv == null) {
        break missingId;
      }

      id = R.id.item_preview_sbv;
      SawtoothBlackView itemPreviewSbv = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewSbv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast runs only after both lookups succeed, so a
      // missing child is reported first.
      return new PrintItemPreviewImageBinding((LinearLayout) rootView, itemPreviewImageIv,
          itemPreviewSbv);
    }
    // Example: if item_preview_image_iv is found but item_preview_sbv is absent, id holds
    // item_preview_sbv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
