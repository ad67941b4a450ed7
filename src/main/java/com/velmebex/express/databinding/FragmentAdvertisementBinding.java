/*
 * Binds the fragment_advertisement layout to two typed fields, a close image and a ViewPager. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds both children, casts
 * the root to ConstraintLayout and otherwise throws a NullPointerException naming the first id it
 * could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives only views that bind has already found, so both fields are non-null once construction
   * completes.
   */
  private FragmentAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAlert, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root and not the parent;
    // attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // If closeAlert is missing, the break leaves id at R.id.closeAlert and viewPager is never
    // looked up; the throw below reports closeAlert.
    missingId: {
      id = R.id.closeAlert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new FragmentAdvertisementBinding((ConstraintLayout) rootView, closeAlert, viewPager);
    }
    // The stored id is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
