/*
 * Gives typed access to the fragment_search_address layout: a text input, a title bar and a
 * RecyclerView. The inflate overloads build the tree and hand it to bind. bind finds the three
 * children in order and throws naming the first missing one. The resulting holder is immutable,
 * with a LinearLayout root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView vFragmentConfirmPickupLocationRv;

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null or
    // addView throws.
    final View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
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

  private FragmentSearchAddressBinding(@NonNull final LinearLayout root,
      @NonNull final AppCompatEditText searchView, @NonNull final TitleBar titleBar,
      @NonNull final RecyclerView vFragmentConfirmPickupLocationRv) {
    this.root = root;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.vFragmentConfirmPickupLocationRv = vFragmentConfirmPickupLocationRv;
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below, with id holding the id that was
    // not found.
    missingId:
    {
      id = R.id.searchView;
      final AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This list's field name comes from the layout id v_fragment_confirm_pickup_location_rv, so
      // renaming either side means updating this lookup.
      id = R.id.v_fragment_confirm_pickup_location_rv;
      final RecyclerView vFragmentConfirmPickupLocationRv = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentConfirmPickupLocationRv == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentSearchAddressBinding((LinearLayout) rootView, searchView, titleBar,
          vFragmentConfirmPickupLocationRv);
    }
    // Example: if searchView and titleBar exist but the list does not, the message names
    // v_fragment_confirm_pickup_location_rv by its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
