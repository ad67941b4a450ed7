/*
 * Binds R.layout.item_warehouse, a LinearLayout root with nine required children: seven TextViews,
 * the LinearLayout llOperate and the plain View line. bind looks them up one at a time, in the
 * order of the constructor's parameters. It stops at the first missing child and throws a
 * NullPointerException with that child's resource name. Callers reach bind directly with a view
 * they already hold, or through the inflate overloads. Once an instance exists, every field is
 * final and non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteAddress;

  @NonNull
  public final TextView editAddress;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A nested LinearLayout found among rootView's descendants. Like the leaf views, it must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView warehouseAddress;

  @NonNull
  public final TextView warehouseContact;

  @NonNull
  public final TextView warehouseId;

  @NonNull
  public final TextView warehouseInfo;

  @NonNull
  public final TextView warehouseUserPhone;

  /**
   * Parameter order must match the argument order in bind's final call. Several neighbouring
   * parameters share the TextView type, so a swap would still compile.
   */
  private ItemWarehouseBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteAddress,
      @NonNull TextView editAddress, @NonNull View line, @NonNull LinearLayout llOperate,
      @NonNull TextView warehouseAddress, @NonNull TextView warehouseContact,
      @NonNull TextView warehouseId, @NonNull TextView warehouseInfo,
      @NonNull TextView warehouseUserPhone) {
    this.rootView = rootView;
    this.deleteAddress = deleteAddress;
    this.editAddress = editAddress;
    this.line = line;
    this.llOperate = llOperate;
    this.warehouseAddress = warehouseAddress;
    this.warehouseContact = warehouseContact;
    this.warehouseId = warehouseId;
    this.warehouseInfo = warehouseInfo;
    this.warehouseUserPhone = warehouseUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false, root is the layout's own LinearLayout; with true, the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.deleteAddress;
      TextView deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.editAddress;
      TextView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.warehouseAddress;
      TextView warehouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddress == null) {
        break missingId;
      }

      // For example, if warehouseContact is absent, the five earlier lookups succeed and id is
      // left at R.id.warehouseContact. The break then skips the remaining three lookups.
      id = R.id.warehouseContact;
      TextView warehouseContact = ViewBindings.findChildViewById(rootView, id);
      if (warehouseContact == null) {
        break missingId;
      }

      id = R.id.warehouseId;
      TextView warehouseId = ViewBindings.findChildViewById(rootView, id);
      if (warehouseId == null) {
        break missingId;
      }

      id = R.id.warehouseInfo;
      TextView warehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (warehouseInfo == null) {
        break missingId;
      }

      id = R.id.warehouseUserPhone;
      TextView warehouseUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (warehouseUserPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type causes a
      // ClassCastException.
      return new ItemWarehouseBinding((LinearLayout) rootView, deleteAddress, editAddress, line,
          llOperate, warehouseAddress, warehouseContact, warehouseId, warehouseInfo,
          warehouseUserPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
