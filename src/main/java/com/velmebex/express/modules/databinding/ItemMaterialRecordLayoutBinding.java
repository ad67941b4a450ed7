/*
 * Binds the item_material_record_layout tree, a LinearLayout root with ten required descendants:
 * seven held as TextView and three (mrMore, viewMr1, viewMr2) as plain View. Either inflate
 * overload builds the tree and hands it to bind. bind looks the children up in a fixed order and
 * either constructs the binding or throws, naming the first missing ID. The constructor is private
 * and bind checks every lookup, so each public field refers to a view found under the root.
 */
package com.velmebex.express.modules.databinding;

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

public final class ItemMaterialRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mrAddress;

  @NonNull
  public final TextView mrBranchPhone;

  @NonNull
  public final TextView mrCancel;

  /**
   * Typed as View, so callers get only View methods through this field.
   */
  @NonNull
  public final View mrMore;

  @NonNull
  public final TextView mrNextOrder;

  @NonNull
  public final TextView mrRegion;

  @NonNull
  public final TextView mrStatus;

  @NonNull
  public final TextView mrTime;

  @NonNull
  public final View viewMr1;

  @NonNull
  public final View viewMr2;

  /**
   * Arguments are positional, and most share the type TextView, so swapping two of them still
   * compiles but wires the wrong views to the fields.
   */
  private ItemMaterialRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mrAddress, @NonNull TextView mrBranchPhone, @NonNull TextView mrCancel,
      @NonNull View mrMore, @NonNull TextView mrNextOrder, @NonNull TextView mrRegion,
      @NonNull TextView mrStatus, @NonNull TextView mrTime, @NonNull View viewMr1,
      @NonNull View viewMr2) {
    this.rootView = rootView;
    this.mrAddress = mrAddress;
    this.mrBranchPhone = mrBranchPhone;
    this.mrCancel = mrCancel;
    this.mrMore = mrMore;
    this.mrNextOrder = mrNextOrder;
    this.mrRegion = mrRegion;
    this.mrStatus = mrStatus;
    this.mrTime = mrTime;
    this.viewMr1 = viewMr1;
    this.viewMr2 = viewMr2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done by the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_material_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.mr_address;
      // The result is cast to TextView on assignment, so a view with this ID of another type
      // throws ClassCastException instead of reaching the missing-view path.
      TextView mrAddress = ViewBindings.findChildViewById(rootView, id);
      if (mrAddress == null) {
        break missingId;
      }

      id = R.id.mr_branch_phone;
      TextView mrBranchPhone = ViewBindings.findChildViewById(rootView, id);
      if (mrBranchPhone == null) {
        break missingId;
      }

      id = R.id.mr_cancel;
      TextView mrCancel = ViewBindings.findChildViewById(rootView, id);
      if (mrCancel == null) {
        break missingId;
      }

      id = R.id.mr_more;
      // Because the target type is View, any view carrying this ID is accepted and no cast can
      // fail here.
      View mrMore = ViewBindings.findChildViewById(rootView, id);
      if (mrMore == null) {
        break missingId;
      }

      id = R.id.mr_next_order;
      TextView mrNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (mrNextOrder == null) {
        break missingId;
      }

      id = R.id.mr_region;
      TextView mrRegion = ViewBindings.findChildViewById(rootView, id);
      if (mrRegion == null) {
        break missingId;
      }

      id = R.id.mr_status;
      TextView mrStatus = ViewBindings.findChildViewById(rootView, id);
      if (mrStatus == null) {
        break missingId;
      }

      id = R.id.mr_time;
      TextView mrTime = ViewBindings.findChildViewById(rootView, id);
      if (mrTime == null) {
        break missingId;
      }

      id = R.id.view_mr_1;
      View viewMr1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMr1 == null) {
        break missingId;
      }

      id = R.id.view_mr_2;
      View viewMr2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMr2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemMaterialRecordLayoutBinding((LinearLayout) rootView, mrAddress, mrBranchPhone,
          mrCancel, mrMore, mrNextOrder, mrRegion, mrStatus, mrTime, viewMr1, viewMr2);
    }
    // Only the first failed lookup is reported. If both mr_status and mr_time are absent, the
    // break at mr_status leaves id on R.id.mr_status, and mr_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
