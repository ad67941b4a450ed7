/*
 * Binds the item_flash_care_types row, a ConstraintLayout containing three TextViews, an EditText,
 * a nested ConstraintLayout and an ImageView, to public final fields. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an existing root to bind. bind resolves the
 * six children in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding always holds all six views.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemFlashCareTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceTips;

  /**
   * Typed as EditText, so this child accepts text input, unlike the TextView fields.
   */
  @NonNull
  public final EditText productTips;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout productView;

  @NonNull
  public final ImageView selectItem;

  /**
   * Private; bind is its only caller, after every lookup has returned non-null.
   */
  private ItemFlashCareTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productPriceTips, @NonNull EditText productTips,
      @NonNull ConstraintLayout productView, @NonNull ImageView selectItem) {
    this.rootView = rootView;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceTips = productPriceTips;
    this.productTips = productTips;
    this.productView = productView;
    this.selectItem = selectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCareTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashCareTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself, which bind casts; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_flash_care_types, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCareTypesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup skip the return and reach the shared throw with id
    // unchanged.
    missingId: {
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceTips;
      TextView productPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTips == null) {
        break missingId;
      }

      id = R.id.productTips;
      // Lookup is generic, so a view under this ID that is not an EditText throws
      // ClassCastException at this assignment.
      EditText productTips = ViewBindings.findChildViewById(rootView, id);
      if (productTips == null) {
        break missingId;
      }

      id = R.id.productView;
      ConstraintLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.select_item;
      ImageView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found; a root of another type then
      // throws ClassCastException.
      return new ItemFlashCareTypesBinding((ConstraintLayout) rootView, productName, productPrice,
          productPriceTips, productTips, productView, selectItem);
    }
    // For example, if productView is absent, four lookups pass, id is R.id.productView, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
