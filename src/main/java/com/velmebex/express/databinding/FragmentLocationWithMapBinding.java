/*
 * Binds the map location layout, which has a RelativeLayout root with a button, two image views, a
 * text view and a title bar. Both inflate methods route through bind, which looks up these five
 * children by id in a fixed order and passes them to the private constructor only when all are
 * present. An absent child ends bind with a NullPointerException naming that child's resource, so
 * no partly filled binding is ever returned.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationWithMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button confirmBtn;

  /**
   * Found by id like the others; nothing here ties it to a map view, it is only required to be an
   * ImageView.
   */
  @NonNull
  public final ImageView mapMarkerView;

  @NonNull
  public final ImageView relativeView;

  @NonNull
  public final AppCompatTextView searchView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentLocationWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated stand-alone and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params, while attachment happens
    // separately below and needs parent to be non-null.
    View view = inflater.inflate(R.layout.fragment_location_with_map, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  private FragmentLocationWithMapBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button confirmBtn, @NonNull ImageView mapMarkerView,
      @NonNull ImageView relativeView, @NonNull AppCompatTextView searchView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.mapMarkerView = mapMarkerView;
    this.relativeView = relativeView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentLocationWithMapBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With confirmBtn found but mapMarkerView absent, id holds R.id.mapMarkerView when the block
    // is left, and the remaining three lookups are skipped.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(view, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mapMarkerView;
      ImageView mapMarkerView = ViewBindings.findChildViewById(view, id);
      if (mapMarkerView == null) {
        break missingId;
      }

      id = R.id.relativeView;
      ImageView relativeView = ViewBindings.findChildViewById(view, id);
      if (relativeView == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatTextView searchView = ViewBindings.findChildViewById(view, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(view, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all five children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentLocationWithMapBinding((RelativeLayout) view, confirmBtn, mapMarkerView,
          relativeView, searchView, titleBar);
    }
    // getResourceName maps the leftover id to its full name, so the message names exactly the
    // first absent child.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
