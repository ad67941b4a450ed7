/*
 * Gives typed, final references to the BGARefreshLayout, RecyclerView and TitleBar of the
 * fragment_history_credit_bill_layout layout. Both inflate overloads finish in bind. bind looks up
 * the three ids in order and builds an instance only when all of them are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.widget.titlebar.TitleBar;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentHistoryCreditBillLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind gets it by casting its argument, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGARefreshLayout rlRefreshHistoryBill;

  @NonNull
  public final RecyclerView rvHistoryBill;

  @NonNull
  public final TitleBar titleBar;

  private FragmentHistoryCreditBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGARefreshLayout rlRefreshHistoryBill, @NonNull RecyclerView rvHistoryBill,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rlRefreshHistoryBill = rlRefreshHistoryBill;
    this.rvHistoryBill = rvHistoryBill;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCreditBillLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCreditBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is done separately below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_history_credit_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCreditBillLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Checked in the order refresh layout, list, title bar; when several are missing, the first
      // in this order is the one reported.
      id = R.id.rl_refresh_history_bill;
      BGARefreshLayout rlRefreshHistoryBill = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshHistoryBill == null) {
        break missingId;
      }

      id = R.id.rv_history_bill;
      RecyclerView rvHistoryBill = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryBill == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentHistoryCreditBillLayoutBinding((ConstraintLayout) rootView,
          rlRefreshHistoryBill, rvHistoryBill, titleBar);
    }
    // Reached only through break, so id is the missing view's id, rendered as a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
