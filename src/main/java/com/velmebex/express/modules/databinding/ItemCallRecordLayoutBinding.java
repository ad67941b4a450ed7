/*
 * Binds the item_call_record_layout layout, a ConstraintLayout root with two TextView children.
 * bind, called directly or by inflate, finds both by id and builds the binding, or throws a
 * NullPointerException naming whichever id was not found first.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ItemCallRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CallRecord;

  @NonNull
  public final TextView CallRecordTime;

  /**
   * Private, so a binding only exists after bind found both text views.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; the parent only shapes layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.item_call_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so that a missing view can be named.
    int id;
    // id tracks the current lookup; if _call_record is missing the block breaks before
    // _call_record_time is searched, and the message names _call_record.
    missingId: {
      id = R.id._call_record;
      TextView CallRecord = ViewBindings.findChildViewById(rootView, id);
      if (CallRecord == null) {
        break missingId;
      }

      id = R.id._call_record_time;
      TextView CallRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (CallRecordTime == null) {
        break missingId;
      }

      return new ItemCallRecordLayoutBinding((ConstraintLayout) rootView, CallRecord,
          CallRecordTime);
    }
    // getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
