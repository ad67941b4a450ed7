/*
 * Binds the fragment_electronic_receipt layout to typed fields in the same way: inflate produces
 * the root, and bind resolves eight child views by id. bind either returns a binding holding all
 * of them or throws on the first one missing. The fields give callers direct access to a list, a
 * refresh container, a title bar, a top tip and a set of empty-state views.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Fields are set only by the private constructor, after bind has found each of the eight child
 * views, so none is null.
 */
public final class FragmentElectronicReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerRecordView;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final TextView tipsTop;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A ConstraintLayout Group; its visibility is applied to the views it references in the layout,
   * so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group viewEmptyData;

  @NonNull
  public final ImageView viewEmptyIv;

  @NonNull
  public final TextView viewEmptyTip1;

  @NonNull
  public final TextView viewEmptyTip2;

  private FragmentElectronicReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerRecordView, @NonNull BGARefreshLayout rlRefresh,
      @NonNull TextView tipsTop, @NonNull TitleBar titleBar, @NonNull Group viewEmptyData,
      @NonNull ImageView viewEmptyIv, @NonNull TextView viewEmptyTip1,
      @NonNull TextView viewEmptyTip2) {
    this.rootView = rootView;
    this.recyclerRecordView = recyclerRecordView;
    this.rlRefresh = rlRefresh;
    this.tipsTop = tipsTop;
    this.titleBar = titleBar;
    this.viewEmptyData = viewEmptyData;
    this.viewEmptyIv = viewEmptyIv;
    this.viewEmptyTip1 = viewEmptyTip1;
    this.viewEmptyTip2 = viewEmptyTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, and not parent, is returned. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_electronic_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectronicReceiptBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Fails on the first absent view in the order below. For example, if only rl_refresh is
    // missing, id holds R.id.rl_refresh when the block is left.
    missingId: {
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

      id = R.id.tips_top;
      TextView tipsTop = ViewBindings.findChildViewById(rootView, id);
      if (tipsTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_empty_data;
      Group viewEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }

      id = R.id.view_empty_iv;
      ImageView viewEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyIv == null) {
        break missingId;
      }

      id = R.id.view_empty_tip1;
      TextView viewEmptyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTip1 == null) {
        break missingId;
      }

      id = R.id.view_empty_tip2;
      TextView viewEmptyTip2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTip2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all eight lookups have
      // passed.
      return new FragmentElectronicReceiptBinding((ConstraintLayout) rootView, recyclerRecordView,
          rlRefresh, tipsTop, titleBar, viewEmptyData, viewEmptyIv, viewEmptyTip1, viewEmptyTip2);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
