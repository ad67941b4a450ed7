/*
 * Binds the item_call_record_layout tree: a ConstraintLayout root with two TextViews. Both inflate
 * overloads end in bind. bind looks up the two children in order and returns the binding only when
 * both exist. If one is absent, it throws a NullPointerException with that child's resource name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCallRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CallRecord;

  @NonNull
  public final TextView CallRecordTime;

  private ItemCallRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CallRecord, @NonNull TextView CallRecordTime) {
    this.rootView = rootView;
    this.CallRecord = CallRecord;
    this.CallRecordTime = CallRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment under the caller's flag through the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id._call_record;
      TextView CallRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CallRecord == null) {
        break missingId;
      }

      // Checked only after _call_record was found. If both are missing, only _call_record is
      // reported.
      id = R.id._call_record_time;
      TextView CallRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CallRecordTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemCallRecordLayoutBinding((ConstraintLayout) rootView, CallRecord,
          CallRecordTime);
    }
    // For example, if _call_record is present but _call_record_time is not, id still holds
    // R.id._call_record_time, and its package:id/name form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
