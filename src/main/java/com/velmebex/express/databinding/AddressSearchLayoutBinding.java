/*
 * Binds the address_search_layout, a ConstraintLayout root with a cancel TextView, an AppCompat
 * SearchView and a RecyclerView of results. Either inflate overload creates the tree and calls
 * bind, which fetches the three children in order and builds the binding only if every one is
 * present. getRoot returns the same root the children were found under.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

/**
 * 这个类将与 address_search_layout.xml 中的视图元素进行绑定
 */
public final class AddressSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  /**
   * The type is the androidx.appcompat SearchView, not android.widget.SearchView. A layout using
   * the framework widget under this ID would fail the typed lookup.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView searchedAddressView;

  @NonNull
  public static AddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_* attributes at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root. The optional addView needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.address_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AddressSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull SearchView searchView,
      @NonNull RecyclerView searchedAddressView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.searchView = searchView;
    this.searchedAddressView = searchedAddressView;
  }

  @NonNull
  public static AddressSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancelView, searchView, searchedAddressView, and id names whichever lookup broke
    // the block.
    missingId: {
      id = com.velmebex.express.R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = com.velmebex.express.R.id.searchView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this ID throws ClassCastException here rather than returning
      // null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = com.velmebex.express.R.id.searchedAddressView;
      RecyclerView searchedAddressView = ViewBindings.findChildViewById(rootView, id);
      if (searchedAddressView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AddressSearchLayoutBinding((ConstraintLayout) rootView, cancelView, searchView,
          searchedAddressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
