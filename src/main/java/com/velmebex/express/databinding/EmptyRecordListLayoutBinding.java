/*
 * Turns the empty_record_list_layout layout into a holder of two image views and three text views
 * under a ConstraintLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves all five ids in a fixed order and builds the holder only if none is missing. Its final
 * fields let callers set the icons and texts on this one inflated tree.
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

public final class EmptyRecordListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five view fields is final and non-null, since bind constructs the binding only
   * after every lookup succeeds.
   */
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyReason;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView emptyTipOld;

  @NonNull
  public final ImageView imageView2;

  private EmptyRecordListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyReason, @NonNull TextView emptyTip,
      @NonNull TextView emptyTipOld, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyReason = emptyReason;
    this.emptyTip = emptyTip;
    this.emptyTipOld = emptyTipOld;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, without a parent's layout params, and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. Attachment happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecordListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The search runs empty_icon, empty_reason, empty_tip, empty_tip_old, imageView2 and stops at
    // the first null. For example, if empty_tip is missing, id holds R.id.empty_tip, and
    // empty_tip_old and imageView2 are never looked up.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_reason;
      TextView emptyReason = ViewBindings.findChildViewById(rootView, id);
      if (emptyReason == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.empty_tip_old;
      TextView emptyTipOld = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipOld == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This is reached only after all five views are found. A root element other than a
      // ConstraintLayout throws ClassCastException at this cast.
      return new EmptyRecordListLayoutBinding((ConstraintLayout) rootView, emptyIcon, emptyReason,
          emptyTip, emptyTipOld, imageView2);
    }
    // The exception message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
