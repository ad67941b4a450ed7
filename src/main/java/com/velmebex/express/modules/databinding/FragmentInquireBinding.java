/*
 * Gives typed, final references to eight views of the fragment_inquire layout: two RecyclerViews,
 * a ClearImageEditText, two plain Views, a Group, a TitleBar and an ImageView. inflate builds the
 * hierarchy and passes its root to bind. bind resolves each id in a fixed order. The first absent
 * id stops the lookups and is reported in a NullPointerException; otherwise the private
 * constructor stores all eight views.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentInquireBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the view it receives to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final ClearImageEditText inputPno;

  /**
   * Typed only as View, so this field offers no subclass methods, and bind accepts a view of any
   * class under this id.
   */
  @NonNull
  public final View inputViewsBg;

  @NonNull
  public final RecyclerView parcelListRecyclerView;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final Group searchView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView toInquire;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null.
   */
  private FragmentInquireBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyView, @NonNull ClearImageEditText inputPno,
      @NonNull View inputViewsBg, @NonNull RecyclerView parcelListRecyclerView,
      @NonNull View searchDivider, @NonNull Group searchView, @NonNull TitleBar titleBar,
      @NonNull ImageView toInquire) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.inputPno = inputPno;
    this.inputViewsBg = inputViewsBg;
    this.parcelListRecyclerView = parcelListRecyclerView;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.toInquire = toInquire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // returning the root; attaching is decided below, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_inquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquireBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The fixed order decides the reported id: if search_view and toInquire are both missing,
      // the message names search_view, since the block exits at the first null.
      id = R.id.historyView;
      RecyclerView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.inputPno;
      ClearImageEditText inputPno = ViewBindings.findChildViewById(rootView, id);
      if (inputPno == null) {
        break missingId;
      }

      id = R.id.inputViewsBg;
      // Declared as View, so any view class with this id passes; the typed lookups such as
      // inputPno instead throw ClassCastException when the class differs.
      View inputViewsBg = ViewBindings.findChildViewById(rootView, id);
      if (inputViewsBg == null) {
        break missingId;
      }

      id = R.id.parcelListRecyclerView;
      RecyclerView parcelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parcelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_view;
      Group searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toInquire;
      ImageView toInquire = ViewBindings.findChildViewById(rootView, id);
      if (toInquire == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentInquireBinding((ConstraintLayout) rootView, historyView, inputPno,
          inputViewsBg, parcelListRecyclerView, searchDivider, searchView, titleBar, toInquire);
    }
    // Only reached through break, so id still holds the view that was null, rendered in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
