/*
 * Binds the item_fruit_material layout, whose root is a FrameLayout, to five typed child
 * references: two ImageViews and three TextViews. Both inflate overloads inflate without
 * attaching, add the root to a parent only when asked, and finish in bind. bind looks each child
 * up by ID in a fixed order and throws a NullPointerException naming the first one missing, so the
 * private constructor only ever receives non-null views.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemFruitMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView boxView;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final ImageView materialCheck;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView materialSize;

  /**
   * Private, so every instance comes from bind with all five views already checked.
   */
  private ItemFruitMaterialBinding(@NonNull FrameLayout rootView, @NonNull ImageView boxView,
      @NonNull TextView freightPrice, @NonNull ImageView materialCheck,
      @NonNull TextView materialPrice, @NonNull TextView materialSize) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.freightPrice = freightPrice;
    this.materialCheck = materialCheck;
    this.materialPrice = materialPrice;
    this.materialSize = materialSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout, narrowing ViewBinding's View type for callers.
    return rootView;
  }

  @NonNull
  public static ItemFruitMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value, which bind needs for its
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.item_fruit_material, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still set to
    // the failed lookup's ID.
    missingId: {
      id = R.id.boxView;
      ImageView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.freightPrice;
      TextView freightPrice = ViewBindings.findChildViewById(rootView, id);
      if (freightPrice == null) {
        break missingId;
      }

      id = R.id.materialCheck;
      ImageView materialCheck = ViewBindings.findChildViewById(rootView, id);
      if (materialCheck == null) {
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

      // The FrameLayout cast happens only after all five children are found; any other root type
      // throws ClassCastException.
      return new ItemFruitMaterialBinding((FrameLayout) rootView, boxView, freightPrice,
          materialCheck, materialPrice, materialSize);
    }
    // For example, if materialCheck is the first missing child, boxView and freightPrice pass, id
    // ends as R.id.materialCheck, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
