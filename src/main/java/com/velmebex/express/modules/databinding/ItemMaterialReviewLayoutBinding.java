/*
 * Binds the item_material_review_layout tree, a ConstraintLayout root with five required
 * descendants: an ImageView, a nested ConstraintLayout and three TextView. inflate builds the tree
 * and passes it to bind. bind either returns a binding with every field set or throws naming the
 * first absent ID. Several IDs are shared with ItemMaterialLayoutBinding, but each binding checks
 * types only against its own layout.
 */
package com.velmebex.express.modules.databinding;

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

public final class ItemMaterialReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxView;

  @NonNull
  public final ConstraintLayout ma1;

  /**
   * Unlike ItemMaterialLayoutBinding, where R.id.materialNumber must be a NewNumberAddSubView,
   * this layout requires a TextView with that ID.
   */
  @NonNull
  public final TextView materialNumber;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView materialSize;

  private ItemMaterialReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxView, @NonNull ConstraintLayout ma1, @NonNull TextView materialNumber,
      @NonNull TextView materialPrice, @NonNull TextView materialSize) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.ma1 = ma1;
    this.materialNumber = materialNumber;
    this.materialPrice = materialPrice;
    this.materialSize = materialSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_material_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialReviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.boxView;
      ImageView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.ma_1;
      // Cast to ConstraintLayout on assignment, so a ma_1 view of another type throws
      // ClassCastException.
      ConstraintLayout ma1 = ViewBindings.findChildViewById(rootView, id);
      if (ma1 == null) {
        break missingId;
      }

      id = R.id.materialNumber;
      TextView materialNumber = ViewBindings.findChildViewById(rootView, id);
      if (materialNumber == null) {
        break missingId;
      }

      id = R.id.materialPrice;
      TextView materialPrice = ViewBindings.findChildViewById(rootView, id);
      if (materialPrice == null) {
        break missingId;
      }

      id = R.id.materialSize;
      TextView materialSize = ViewBindings.findChildViewById(rootView, id);
      if (materialSize == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new ItemMaterialReviewLayoutBinding((ConstraintLayout) rootView, boxView, ma1,
          materialNumber, materialPrice, materialSize);
    }
    // If boxView is missing, id still holds R.id.boxView, so the message names that ID and the
    // remaining four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
