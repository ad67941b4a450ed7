/*
 * Gives typed access to the views of the fragment_orderdetial layout. Each inflate overload reads
 * the layout into a detached tree, adds it to the parent only when asked, and hands it to bind.
 * bind looks up seven child views by id and passes them to the private constructor. If an id
 * cannot be found, bind throws a NullPointerException naming the first missing one, so a binding
 * it returns has every field set.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderdetialBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView recyclerRecordView;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvPriceAll;

  @NonNull
  public final TextView tvPriceTap;

  @NonNull
  public final TextView tvSubCount;

  @NonNull
  public static FragmentOrderdetialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_width and layout_height have no effect until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderdetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build layout params for it.
    // The add happens only when requested. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_orderdetial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  private FragmentOrderdetialBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llBottomContainer, @NonNull RecyclerView recyclerRecordView,
      @NonNull BGARefreshLayout rlRefresh, @NonNull TitleBar title, @NonNull TextView tvPriceAll,
      @NonNull TextView tvPriceTap, @NonNull TextView tvSubCount) {
    this.root = root;
    this.llBottomContainer = llBottomContainer;
    this.recyclerRecordView = recyclerRecordView;
    this.rlRefresh = rlRefresh;
    this.title = title;
    this.tvPriceAll = tvPriceAll;
    this.tvPriceTap = tvPriceTap;
    this.tvSubCount = tvSubCount;
  }

  @NonNull
  public static FragmentOrderdetialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the variable holds exactly the
    // missing id. For example, if rl_refresh is absent, id is R.id.rl_refresh and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.recyclerRecordView;
      // findChildViewById is generic, so the result is cast on assignment. A view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      BGARefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_price_all;
      TextView tvPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tv_price_tap;
      TextView tvPriceTap = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTap == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      // The cast of the root runs only after all seven children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentOrderdetialBinding((LinearLayout) rootView, llBottomContainer,
          recyclerRecordView, rlRefresh, title, tvPriceAll, tvPriceTap, tvSubCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/rl_refresh rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
