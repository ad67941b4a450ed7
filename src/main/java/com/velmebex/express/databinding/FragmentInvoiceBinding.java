/*
 * Binds the fragment_invoice layout. inflate inflates it and passes the root to bind, which looks
 * up ten child views by id and stores them in final fields of a new instance. If any lookup fails,
 * bind stops at that view and throws with its resource name, so a returned binding never has a
 * null field. The root is kept privately and returned by getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox allCheck;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView checkTips;

  @NonNull
  public final TextView dateFilter;

  @NonNull
  public final TextView invoiceBox;

  @NonNull
  public final Button next;

  @NonNull
  public final RecyclerView recyclerRecordView;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final TitleBar titleBar;

  private FragmentInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox allCheck, @NonNull View background,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView checkTips,
      @NonNull TextView dateFilter, @NonNull TextView invoiceBox, @NonNull Button next,
      @NonNull RecyclerView recyclerRecordView, @NonNull BGARefreshLayout rlRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.checkTips = checkTips;
    this.dateFilter = dateFilter;
    this.invoiceBox = invoiceBox;
    this.next = next;
    this.recyclerRecordView = recyclerRecordView;
    this.rlRefresh = rlRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout root itself. parent only helps
    // build its layout parameters.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it after a break.
    int id;
    missingId: {
      // The lookups run in field order. For example, if all_check and background exist but
      // bottom_layout does not, id is left as R.id.bottom_layout and the error names it.
      id = R.id.all_check;
      AppCompatCheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.check_tips;
      TextView checkTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTips == null) {
        break missingId;
      }

      id = R.id.date_filter;
      TextView dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.invoice_box;
      TextView invoiceBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBox == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Some ids here are camelCase and others snake_case. The R.id constant must match the id as
      // declared in the layout, whatever its style.
      id = R.id.recyclerRecordView;
      RecyclerView recyclerRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      BGARefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child is
      // found.
      return new FragmentInvoiceBinding((ConstraintLayout) rootView, allCheck, background,
          bottomLayout, checkTips, dateFilter, invoiceBox, next, recyclerRecordView, rlRefresh,
          titleBar);
    }
    // Only reached by a break; turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
