/*
 * Binds the item_problematic layout: a ConstraintLayout root with five TextViews and one
 * CopyTextView. inflate produces the tree and hands it to bind. bind resolves the six ids in a
 * fixed order and passes them to the private constructor, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProblematicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView DealResult;

  /**
   * Declared as TextView, so the view under _divider must be a TextView or subclass, not a plain
   * View.
   */
  @NonNull
  public final TextView Divider;

  @NonNull
  public final TextView EndTime;

  @NonNull
  public final TextView EndTimeTips;

  @NonNull
  public final TextView ItemStatus;

  /**
   * Must be a CopyTextView or subclass; a plain TextView under _waybill_num fails the cast in
   * bind.
   */
  @NonNull
  public final CopyTextView WaybillNum;

  private ItemProblematicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DealResult, @NonNull TextView Divider, @NonNull TextView EndTime,
      @NonNull TextView EndTimeTips, @NonNull TextView ItemStatus,
      @NonNull CopyTextView WaybillNum) {
    this.root = rootView;
    this.DealResult = DealResult;
    this.Divider = Divider;
    this.EndTime = EndTime;
    this.EndTimeTips = EndTimeTips;
    this.ItemStatus = ItemStatus;
    this.WaybillNum = WaybillNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProblematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. Attaching is done separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblematicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The leading underscore in each id becomes a capital letter in the field name, so
      // _deal_result binds DealResult.
      id = R.id._deal_result;
      // The assignment casts to TextView, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextView DealResult = ViewBindings.findChildViewById(rootView, id);
      if (DealResult == null) {
        break missingId;
      }

      id = R.id._divider;
      TextView Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._end_time;
      TextView EndTime = ViewBindings.findChildViewById(rootView, id);
      if (EndTime == null) {
        break missingId;
      }

      id = R.id._end_time_tips;
      TextView EndTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (EndTimeTips == null) {
        break missingId;
      }

      id = R.id._item_status;
      TextView ItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ItemStatus == null) {
        break missingId;
      }

      // Checked last: with _end_time and _waybill_num both absent, the message names _end_time.
      id = R.id._waybill_num;
      CopyTextView WaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (WaybillNum == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // fails this cast.
      return new ItemProblematicBinding((ConstraintLayout) rootView, DealResult, Divider, EndTime,
          EndTimeTips, ItemStatus, WaybillNum);
    }
    // The name has package:type/entry form, so a missing _item_status produces a message ending in
    // id/_item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
