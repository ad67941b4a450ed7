/*
 * Binds a second map location layout that matches the other map binding in its view ids but also
 * requires a FrameLayout with id map. inflate builds the tree and passes the root to bind, which
 * resolves six children in order and constructs the binding only when every one exists. An absent
 * child stops bind with a NullPointerException naming its id, and holders then use the public
 * final fields and getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationWithMapHwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button confirmBtn;

  /**
   * Typed as a FrameLayout, so the view with id map must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ImageView mapMarkerView;

  @NonNull
  public final ImageView relativeView;

  @NonNull
  public final AppCompatTextView searchView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentLocationWithMapHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so parent-derived layout params are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationWithMapHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; adding to the parent happens below only on request and
    // needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_location_with_map_hw, parent, false);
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

  private FragmentLocationWithMapHwBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button confirmBtn, @NonNull FrameLayout map, @NonNull ImageView mapMarkerView,
      @NonNull ImageView relativeView, @NonNull AppCompatTextView searchView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.map = map;
    this.mapMarkerView = mapMarkerView;
    this.relativeView = relativeView;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentLocationWithMapHwBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // The lookup is generic and the result is cast to the declared type on assignment, so a view
      // with this id that is not a Button throws ClassCastException here rather than breaking out.
      Button confirmBtn = ViewBindings.findChildViewById(view, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // If map is absent, id equals R.id.map at the break, so the message names map and the four
      // lookups after it never run.
      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(view, id);
      if (map == null) {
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

      // The root cast requires the layout's top element to be a RelativeLayout; any other root
      // type throws ClassCastException.
      return new FragmentLocationWithMapHwBinding((RelativeLayout) view, confirmBtn, map,
          mapMarkerView, relativeView, searchView, titleBar);
    }
    // The reported name comes from whatever id the last executed step assigned, which is always
    // the first child found absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
