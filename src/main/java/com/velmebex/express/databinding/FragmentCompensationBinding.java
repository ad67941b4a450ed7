/*
 * Binds R.layout.fragment_compensation: a ConstraintLayout root with a TabLayout, a ViewPager and
 * a TitleBar. Both inflate overloads end in bind, which finds the three children by ID in that
 * order. If one is absent, bind throws an exception naming the first one missing; otherwise it
 * builds the holder through the private constructor, with fixed final references.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCompensationBinding implements ViewBinding {
  /**
   * The root is kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout filterPackageType;

  @NonNull
  public final ViewPager packagesViewPager;

  @NonNull
  public final TitleBar titleBar;

  private FragmentCompensationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout filterPackageType, @NonNull ViewPager packagesViewPager,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.filterPackageType = filterPackageType;
    this.packagesViewPager = packagesViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind always sees the layout's own root rather
    // than parent. addView then attaches it, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_compensation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompensationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before every search, so after a break it names the missing view. For
    // example, with filterPackageType found and packagesViewPager absent, the message reports
    // packagesViewPager and titleBar is not searched.
    missingId: {
      id = R.id.filterPackageType;
      TabLayout filterPackageType = ViewBindings.findChildViewById(rootView, id);
      if (filterPackageType == null) {
        break missingId;
      }

      id = R.id.packagesViewPager;
      ViewPager packagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (packagesViewPager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentCompensationBinding((ConstraintLayout) rootView, filterPackageType,
          packagesViewPager, titleBar);
    }
    // This converts the numeric ID held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
