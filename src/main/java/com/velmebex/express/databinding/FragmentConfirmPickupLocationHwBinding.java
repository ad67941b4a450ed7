/*
 * Wraps one inflated layout rooted in a ConstraintLayout and holds direct references to its marker
 * ImageView, its AppCompatTextView and its TitleBar. Both inflate overloads end in bind, which
 * looks up each required child by id and builds the instance only when all three are found;
 * otherwise it throws, naming the first id it could not find. The constructor is private, so every
 * instance comes from bind and each public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentConfirmPickupLocationHwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapMarkerView;

  @NonNull
  public final AppCompatTextView searchView;

  @NonNull
  public final TitleBar titleBar;

  private FragmentConfirmPickupLocationHwBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentConfirmPickupLocationHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPickupLocationHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout params for the root, and attaching is done by hand below. attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirm_pickup_location_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPickupLocationHwBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Checks run in field order; if both searchView and titleBar are absent, id still holds the
    // searchView id when the break fires, so only that one is reported.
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

      return new FragmentConfirmPickupLocationHwBinding((ConstraintLayout) rootView, mapMarkerView,
          searchView, titleBar);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
