/*
 * Binds the item_route layout, whose ConstraintLayout root holds two RecyclerViews, four
 * TextViews, two ImageViews and an included sub-layout. Unlike a flat lookup, bind nests a second
 * binding. The view found under _include_call_record is passed to
 * IncludeCallRecordLayoutBinding.bind, and the resulting object is stored as a field. Callers
 * therefore reach the included views through IncludeCallRecord, not directly. As with the other
 * children, a missing include makes bind throw a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding object, not a view; the included layout's children are
   * reached through it.
   */
  @NonNull
  public final IncludeCallRecordLayoutBinding IncludeCallRecord;

  @NonNull
  public final RecyclerView TagChoose;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final ImageView dotView;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final TextView notReceivedStatus;

  /**
   * signImg is a second RecyclerView alongside TagChoose; this class sets no adapter on either.
   */
  @NonNull
  public final RecyclerView signImg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCallRecordLayoutBinding IncludeCallRecord,
      @NonNull RecyclerView TagChoose, @NonNull TextView currentState, @NonNull ImageView dotView,
      @NonNull ImageView itemLine, @NonNull TextView notReceivedStatus,
      @NonNull RecyclerView signImg, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.IncludeCallRecord = IncludeCallRecord;
    this.TagChoose = TagChoose;
    this.currentState = currentState;
    this.dotView = dotView;
    this.itemLine = itemLine;
    this.notReceivedStatus = notReceivedStatus;
    this.signImg = signImg;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and the explicit addView below attaches the
    // root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The include is checked with a positive test instead of a break. If it is null, control
      // falls out of the if, leaves the labelled block and reaches the throw with id still set to
      // R.id._include_call_record.
      id = R.id._include_call_record;
      View _include_call_record = ViewBindings.findChildViewById(rootView, id);
      if (_include_call_record != null) {
        // The nested binding is built before any other child is checked, so it runs even when a
        // later child such as TagChoose turns out to be missing.
        IncludeCallRecordLayoutBinding IncludeCallRecord = IncludeCallRecordLayoutBinding.bind(_include_call_record);
        // From here on, a miss breaks out of the labelled block. For example, with signImg absent,
        // six lookups succeed, id becomes R.id.signImg, and the message names signImg.
        id = R.id.TagChoose;
        RecyclerView TagChoose = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (TagChoose == null) {
          break missingId;
        }

        id = R.id.currentState;
        TextView currentState = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (currentState == null) {
          break missingId;
        }

        id = R.id.dotView;
        ImageView dotView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dotView == null) {
          break missingId;
        }

        id = R.id.itemLine;
        ImageView itemLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemLine == null) {
          break missingId;
        }

        id = R.id.not_received_status;
        TextView notReceivedStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (notReceivedStatus == null) {
          break missingId;
        }

        id = R.id.signImg;
        RecyclerView signImg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (signImg == null) {
          break missingId;
        }

        id = R.id.tvMessage;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
          break missingId;
        }

        id = R.id.tvTime;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
          break missingId;
        }

        // Reached only when the include and all eight other children were found; the root cast
        // requires a ConstraintLayout.
        return new ItemRouteBinding((ConstraintLayout) rootView, IncludeCallRecord, TagChoose,
            currentState, dotView, itemLine, notReceivedStatus, signImg, tvMessage, tvTime);
      }
    }
    // Both exits land here: the fall-through for a missing include and every break. In each case
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
