/*
 * Binds the item_overdue_bill_layout layout: a TextView, a nested RecyclerView and a plain View
 * under a ConstraintLayout root. Callers inflate the layout or bind an existing view, then fill
 * the fields themselves. The class only finds and holds the views. bind throws a
 * NullPointerException naming the first of the three IDs it cannot find.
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

public final class ItemOverdueBillLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView OverdueYear;

  /**
   * Only the reference is stored, with no adapter or layout manager set here, so the caller must
   * configure the RecyclerView before it can show items.
   */
  @NonNull
  public final RecyclerView RvOverdueItems;

  @NonNull
  public final View ViewOverdueSplit;

  private ItemOverdueBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OverdueYear, @NonNull RecyclerView RvOverdueItems,
      @NonNull View ViewOverdueSplit) {
    this.rootView = rootView;
    this.OverdueYear = OverdueYear;
    this.RvOverdueItems = RvOverdueItems;
    this.ViewOverdueSplit = ViewOverdueSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverdueBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_overdue_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueBillLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // All three IDs here begin with an underscore; the fields drop it and capitalise the next
      // word.
      id = R.id._overdue_year;
      TextView OverdueYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (OverdueYear == null) {
        break missingId;
      }

      id = R.id._rv_overdue_items;
      // The cast means a view of another type under _rv_overdue_items fails with
      // ClassCastException instead of the missing-view exception.
      RecyclerView RvOverdueItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (RvOverdueItems == null) {
        break missingId;
      }

      id = R.id._view_overdue_split;
      View ViewOverdueSplit = ViewBindings.findChildViewById(rootView, id);
      if (ViewOverdueSplit == null) {
        break missingId;
      }

      return new ItemOverdueBillLayoutBinding((ConstraintLayout) rootView, OverdueYear,
          RvOverdueItems, ViewOverdueSplit);
    }
    // id still holds the ID that broke out of the block, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
