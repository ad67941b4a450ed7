/*
 * Turns the search-my-package layout into typed view references. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind finds seven required
 * children by ID and stores them, with the ConstraintLayout root, in final fields. Callers then
 * use getRoot for the view to show and the public fields for the text views, the two
 * RecyclerViews, the clearable input and the title bar; no lookup is repeated after construction.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSearchMyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one visibility
   * change reaches all of them.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final TextView searchHistoryText;

  @NonNull
  public final ClearImageEditText searchInfoInput;

  @NonNull
  public final RecyclerView searchParcelList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSearchMyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSearch, @NonNull Group historyGroup,
      @NonNull RecyclerView historyView, @NonNull TextView searchHistoryText,
      @NonNull ClearImageEditText searchInfoInput, @NonNull RecyclerView searchParcelList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.historyGroup = historyGroup;
    this.historyView = historyView;
    this.searchHistoryText = searchHistoryText;
    this.searchInfoInput = searchInfoInput;
    this.searchParcelList = searchParcelList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root; they are set only once
    // the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build LayoutParams that suit it, but always with
    // attachToRoot false: attaching would make inflate return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_my_package, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMyPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyView;
      RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.searchHistoryText;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      id = R.id.searchInfoInput;
      ClearImageEditText searchInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoInput == null) {
        break missingId;
      }

      id = R.id.searchParcelList;
      RecyclerView searchParcelList = ViewBindings.findChildViewById(rootView, id);
      if (searchParcelList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout's root
      // element to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentSearchMyPackageBinding((ConstraintLayout) rootView, cancelSearch,
          historyGroup, historyView, searchHistoryText, searchInfoInput, searchParcelList, titleBar);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null. If both
    // historyView and titleBar were absent, historyView is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
