/*
 * Binds the item_material layout, rooted in a FrameLayout, to seven child views: an ImageView, a
 * RelativeLayout, a CheckBox, three TextViews and a NumberAddSubView. inflate creates the tree
 * from the resource and passes its root to bind. bind finds each child by id in the order the
 * fields are declared and throws on the first one missing. The only constructor is private and
 * called from bind, so each instance holds a root together with children found under it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.addorsub.NumberAddSubView;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView boxView;

  /**
   * The layout must use RelativeLayout or a subclass for item_material_num, or bind throws a
   * ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final RelativeLayout itemMaterialNum;

  @NonNull
  public final CheckBox materialCheck;

  @NonNull
  public final TextView materialName;

  /**
   * The id materialNumber must belong to a NumberAddSubView or a subclass in the layout, since
   * bind assigns the lookup result to this type.
   */
  @NonNull
  public final NumberAddSubView materialNumber;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView materialSize;

  private ItemMaterialBinding(@NonNull FrameLayout rootView, @NonNull ImageView boxView,
      @NonNull RelativeLayout itemMaterialNum, @NonNull CheckBox materialCheck,
      @NonNull TextView materialName, @NonNull NumberAddSubView materialNumber,
      @NonNull TextView materialPrice, @NonNull TextView materialSize) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.itemMaterialNum = itemMaterialNum;
    this.materialCheck = materialCheck;
    this.materialName = materialName;
    this.materialNumber = materialNumber;
    this.materialPrice = materialPrice;
    this.materialSize = materialSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material, parent, false);
    // addView runs after inflation so the root handed to bind is the new FrameLayout, not the
    // parent. With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order: boxView, item_material_num, materialCheck, materialName,
    // materialNumber, materialPrice, materialSize. id always holds the one currently being
    // checked, which is what the throw reports.
    missingId: {
      id = R.id.boxView;
      ImageView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.item_material_num;
      RelativeLayout itemMaterialNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMaterialNum == null) {
        break missingId;
      }

      id = R.id.materialCheck;
      CheckBox materialCheck = ViewBindings.findChildViewById(rootView, id);
      if (materialCheck == null) {
        break missingId;
      }

      id = R.id.materialName;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.materialNumber;
      NumberAddSubView materialNumber = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout. The constructor receives the children in the order the
      // fields are declared.
      return new ItemMaterialBinding((FrameLayout) rootView, boxView, itemMaterialNum, materialCheck,
          materialName, materialNumber, materialPrice, materialSize);
    }
    // getResourceName converts the int id into a readable name, such as one ending in
    // id/materialPrice, so the error names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
