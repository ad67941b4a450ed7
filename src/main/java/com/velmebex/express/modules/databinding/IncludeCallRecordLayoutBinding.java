/*
 * Binds the include_call_record_layout layout, whose ConstraintLayout root contains three TextView
 * instances and a RecyclerView. Construction goes through inflate or straight through bind: bind
 * resolves the four children by id in a fixed order, and only when all are present creates the
 * binding with the root cast to ConstraintLayout. A missing child ends binding with a
 * NullPointerException naming the id it stopped at.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class IncludeCallRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CallRecordFirst;

  @NonNull
  public final TextView CallRecordFirstTime;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView RecyclerRecordMore;

  @NonNull
  public final TextView ShowRecord;

  private IncludeCallRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CallRecordFirst, @NonNull TextView CallRecordFirstTime,
      @NonNull RecyclerView RecyclerRecordMore, @NonNull TextView ShowRecord) {
    this.rootView = rootView;
    this.CallRecordFirst = CallRecordFirst;
    this.CallRecordFirstTime = CallRecordFirstTime;
    this.RecyclerRecordMore = RecyclerRecordMore;
    this.ShowRecord = ShowRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs; attaching to the parent
    // is done separately below.
    View root = inflater.inflate(R.layout.include_call_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallRecordLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so that a missing view can be named.
    int id;
    // id is assigned before each search so that, after a break, it identifies the missing view;
    // with _call_record_first and _call_record_first_time present but _recycler_record_more
    // absent, the error names _recycler_record_more and _show_record is not searched.
    missingId: {
      id = R.id._call_record_first;
      TextView CallRecordFirst = ViewBindings.findChildViewById(rootView, id);
      if (CallRecordFirst == null) {
        break missingId;
      }

      id = R.id._call_record_first_time;
      TextView CallRecordFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (CallRecordFirstTime == null) {
        break missingId;
      }

      id = R.id._recycler_record_more;
      RecyclerView RecyclerRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerRecordMore == null) {
        break missingId;
      }

      id = R.id._show_record;
      TextView ShowRecord = ViewBindings.findChildViewById(rootView, id);
      if (ShowRecord == null) {
        break missingId;
      }

      return new IncludeCallRecordLayoutBinding((ConstraintLayout) rootView, CallRecordFirst,
          CallRecordFirstTime, RecyclerRecordMore, ShowRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
