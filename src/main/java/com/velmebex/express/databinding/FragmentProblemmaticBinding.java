/*
 * Wraps the fragment_problemmatic layout in a holder with typed references to its tab strip, view
 * pager and title bar. Both inflate overloads end in bind, which looks up each required child
 * once. It then either builds an immutable holder or throws naming the first view it could not
 * find. Callers keep the holder and show getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProblemmaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabLayout filterPackageType;

  @NonNull
  public final ViewPager packagesViewPager;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentProblemmaticBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemmaticBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params for the root; any attaching is done by hand below, so
    // bind receives the same root either way. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    final View root = inflater.inflate(R.layout.fragment_problemmatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentProblemmaticBinding(@NonNull final ConstraintLayout root,
      @NonNull final TabLayout filterPackageType, @NonNull final ViewPager packagesViewPager,
      @NonNull final TitleBar titleBar) {
    this.root = root;
    this.filterPackageType = filterPackageType;
    this.packagesViewPager = packagesViewPager;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentProblemmaticBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing and skips the later lookups.
    missingId:
    {
      id = R.id.filterPackageType;
      final TabLayout filterPackageType = ViewBindings.findChildViewById(rootView, id);
      if (filterPackageType == null) {
        break missingId;
      }
      id = R.id.packagesViewPager;
      final ViewPager packagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (packagesViewPager == null) {
        break missingId;
      }
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new FragmentProblemmaticBinding((ConstraintLayout) rootView, filterPackageType,
          packagesViewPager, titleBar);
    }
    // Example: filterPackageType is found but packagesViewPager is not, so id still holds
    // R.id.packagesViewPager and the message ends with its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
