/*
 * Binds the fragment_addresslist layout to typed fields for its list, search, refresh and title
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind finds all six
 * required children by id, casts the root to LinearLayoutCompat and builds the binding through the
 * private constructor. The first child it fails to find ends the call with a NullPointerException
 * that names that id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddresslistBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat here, so the layout's top element must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView addressRecycleView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final ClearImageEditText searchView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor only stores references; the views have already been checked for null in bind.
   */
  private FragmentAddresslistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView addressRecycleView, @NonNull TextView cancelSearch,
      @NonNull CoordinatorLayout contentLayout, @NonNull BGARefreshLayout rlRefresh,
      @NonNull ClearImageEditText searchView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressRecycleView = addressRecycleView;
    this.cancelSearch = cancelSearch;
    this.contentLayout = contentLayout;
    this.rlRefresh = rlRefresh;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddresslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddresslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so that bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_addresslist, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddresslistBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The lookups run in a fixed order, so only the first missing view is reported. If rl_refresh
    // is absent, the break leaves id at R.id.rl_refresh, and searchView and titleBar are never
    // looked up.
    missingId: {
      id = R.id.addressRecycleView;
      RecyclerView addressRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycleView == null) {
        break missingId;
      }

      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      BGARefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.searchView;
      ClearImageEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is reached only after all six lookups returned non-null views.
      return new FragmentAddresslistBinding((LinearLayoutCompat) rootView, addressRecycleView,
          cancelSearch, contentLayout, rlRefresh, searchView, titleBar);
    }
    // The id number is converted to its resource name, so the error names the view and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
