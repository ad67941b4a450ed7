/*
 * Gives typed access to the fragment_receipt_data layout: a calendar with its container, a month
 * label between left and right arrow images, a next button, a title bar and a tips label.
 * Inflation always funnels into bind, which resolves all eight children in a fixed order. It stops
 * at the first absent one and reports it by resource name. The holder is immutable, and getRoot
 * returns the inflated ConstraintLayout for display.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentReceiptDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView curMonth;

  @NonNull
  public final ImageView leftMonth;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView rightMonth;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTips;

  @NonNull
  public static FragmentReceiptDataBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptDataBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the container's layout
    // params. The optional addView below then attaches it, and needs a non-null parent when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_receipt_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Private, so bind is the only way in and every field is a view it has already found.
   */
  private FragmentReceiptDataBinding(@NonNull final ConstraintLayout root,
      @NonNull final CalendarLayout calendarLayout, @NonNull final CalendarView calendarView,
      @NonNull final TextView curMonth, @NonNull final ImageView leftMonth,
      @NonNull final Button next, @NonNull final ImageView rightMonth,
      @NonNull final TitleBar titleBar, @NonNull final TextView titleTips) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.curMonth = curMonth;
    this.leftMonth = leftMonth;
    this.next = next;
    this.rightMonth = rightMonth;
    this.titleBar = titleBar;
    this.titleTips = titleTips;
  }

  @NonNull
  public static FragmentReceiptDataBinding bind(@NonNull final View rootView) {
    int id;
    // A break from this labeled block jumps to the error path below with id still holding the id
    // of the lookup that returned null.
    missingId:
    {
      id = R.id.calendarLayout;
      final CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }
      // Layout ids here are snake_case (calendar_view, cur_month, left_month) while the fields are
      // camelCase, so the lookup ids, not the field names, must match the XML.
      id = R.id.calendar_view;
      final CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.cur_month;
      final TextView curMonth = ViewBindings.findChildViewById(rootView, id);
      if (curMonth == null) {
        break missingId;
      }
      id = R.id.left_month;
      final ImageView leftMonth = ViewBindings.findChildViewById(rootView, id);
      if (leftMonth == null) {
        break missingId;
      }
      id = R.id.next;
      final Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.right_month;
      final ImageView rightMonth = ViewBindings.findChildViewById(rootView, id);
      if (rightMonth == null) {
        break missingId;
      }
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.title_tips;
      final TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentReceiptDataBinding((ConstraintLayout) rootView, calendarLayout, calendarView,
          curMonth, leftMonth, next, rightMonth, titleBar, titleTips);
    }
    // Example: if all views but title_tips are found, id equals R.id.title_tips and the exception
    // text is the fixed prefix followed by that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
