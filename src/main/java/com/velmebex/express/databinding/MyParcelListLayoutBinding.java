/*
 * Binds the parcel list layout, whose root is a BGARefreshLayout wrapping a RecyclerView. inflate
 * builds the tree and delegates to bind, which finds the RecyclerView by id and reuses the root as
 * the refresh layout. rootView and rlRefresh therefore always hold the same object, so getRoot()
 * and rlRefresh are interchangeable.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;

public final class MyParcelListLayoutBinding implements ViewBinding {
  @NonNull
  private final BGARefreshLayout rootView;

  @NonNull
  public final RecyclerView parcelRecyclerView;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public static MyParcelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyParcelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies the LayoutParams, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.my_parcel_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BGARefreshLayout getRoot() {
    return rootView;
  }

  private MyParcelListLayoutBinding(@NonNull BGARefreshLayout rootView,
      @NonNull RecyclerView parcelRecyclerView, @NonNull BGARefreshLayout rlRefresh) {
    this.rootView = rootView;
    this.parcelRecyclerView = parcelRecyclerView;
    this.rlRefresh = rlRefresh;
  }

  @NonNull
  public static MyParcelListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only parcelRecyclerView can be missing, because the refresh layout needs no lookup and so
    // never causes an exit from this block.
    missingId: {
      id = R.id.parcelRecyclerView;
      RecyclerView parcelRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (parcelRecyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      BGARefreshLayout rlRefresh = (BGARefreshLayout) rootView;

      // The same root object fills both the rootView and rlRefresh slots, and a root that is not a
      // BGARefreshLayout throws ClassCastException on the cast above.
      return new MyParcelListLayoutBinding(rlRefresh, parcelRecyclerView,
          rlRefresh);
    }
    // This line is reached only when the RecyclerView lookup failed, so the message always names
    // parcelRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
