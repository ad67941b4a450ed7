/*
 * Connects the views of the fragment_material_record_list_layout layout to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up five required descendants and returns
 * a binding holding them, or throws with the resource name of the first one absent. Fields are
 * final and set only by the private constructor.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.widget.input.ClearImageEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMaterialRecordListLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, so getRoot returns exactly what inflate produced; that root
   * must be a ConstraintLayout for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ClearImageEditText etSearchOrder;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final BGARefreshLayout refreshOrder;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final View topView;

  @NonNull
  public static FragmentMaterialRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflation never adds the root; the addView below does, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the root stays attached to parent while
    // the exception propagates.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentMaterialRecordListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ClearImageEditText etSearchOrder, @NonNull RecyclerView recyclerOrder,
      @NonNull BGARefreshLayout refreshOrder, @NonNull TextView searchCancel,
      @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.etSearchOrder = etSearchOrder;
    this.recyclerOrder = recyclerOrder;
    this.refreshOrder = refreshOrder;
    this.searchCancel = searchCancel;
    this.topView = topView;
  }

  @NonNull
  public static FragmentMaterialRecordListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_search_order;
      ClearImageEditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrder == null) {
        break missingId;
      }
      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }
      id = R.id.refresh_order;
      // findChildViewById searches all descendants of rootView, so refresh_order can be nested
      // anywhere under it; null means no view with that id.
      BGARefreshLayout refreshOrder = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrder == null) {
        break missingId;
      }
      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      return new FragmentMaterialRecordListLayoutBinding((ConstraintLayout) rootView, etSearchOrder,
          recyclerOrder, refreshOrder, searchCancel, topView);
    }
    // For example, if et_search_order is present but recycler_order is missing, id is
    // R.id.recycler_order and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
