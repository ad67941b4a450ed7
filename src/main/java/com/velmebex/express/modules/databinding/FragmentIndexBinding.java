/*
 * Gives typed, final references to the TabLayout, ImageView, TitleBar and NoScrollViewPager of the
 * fragment_index layout. inflate creates the views and passes the root to bind. bind resolves the
 * four ids in order and either returns an instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.widget.viewpager.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout filterUserType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NoScrollViewPager userTypeViewPager;

  private FragmentIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout filterUserType, @NonNull ImageView imageView,
      @NonNull TitleBar titleBar, @NonNull NoScrollViewPager userTypeViewPager) {
    this.rootView = rootView;
    this.filterUserType = filterUserType;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.userTypeViewPager = userTypeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes yield no
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the root itself; attaching happens
    // below only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Order matters only for the error: if imageView and userTypeViewPager are both absent, the
      // message names imageView.
      id = R.id.filterUserType;
      TabLayout filterUserType = ViewBindings.findChildViewById(rootView, id);
      if (filterUserType == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userTypeViewPager;
      NoScrollViewPager userTypeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (userTypeViewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentIndexBinding((ConstraintLayout) rootView, filterUserType, imageView,
          titleBar, userTypeViewPager);
    }
    // Only reached through break, so id is the first missing view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
