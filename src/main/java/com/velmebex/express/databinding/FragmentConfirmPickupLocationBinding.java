/*
 * Binds R.layout.fragment_confirm_pickup_location: a ConstraintLayout root with an ImageView, an
 * AppCompatTextView and a TitleBar. inflate builds the views and passes the root to bind, which
 * finds the three children by ID in that order. bind then either constructs the holder or throws
 * an exception naming the first missing child.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmPickupLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapMarkerView;

  @NonNull
  public final AppCompatTextView searchView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is private and reached only from bind, after all three lookups returned non-null.
   */
  private FragmentConfirmPickupLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapMarkerView, @NonNull AppCompatTextView searchView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mapMarkerView = mapMarkerView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPickupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout's root and not
    // parent. addView attaches it afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_confirm_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPickupLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With mapMarkerView present but searchView absent, id is R.id.searchView at the break and
    // titleBar is skipped.
    missingId: {
      id = R.id.mapMarkerView;
      ImageView mapMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentConfirmPickupLocationBinding((ConstraintLayout) rootView, mapMarkerView,
          searchView, titleBar);
    }
    // This turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
