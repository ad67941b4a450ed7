/*
 * Binds the fragment_my_package_received layout: a TabLayout, a ViewPager and a TextView under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which finds each
 * child by id in declaration order. bind constructs the holder only when all three views exist and
 * otherwise throws, naming the first missing id. The fields are final, so the references never
 * change after bind returns.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.express.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyPackageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout filterPackageType;

  @NonNull
  public final ViewPager packagesViewPager;

  @NonNull
  public final TextView toSearchMyPackage;

  private FragmentMyPackageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout filterPackageType, @NonNull ViewPager packagesViewPager,
      @NonNull TextView toSearchMyPackage) {
    this.rootView = rootView;
    this.filterPackageType = filterPackageType;
    this.packagesViewPager = packagesViewPager;
    this.toSearchMyPackage = toSearchMyPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPackageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPackageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind requires.
    // Attaching is done afterwards with addView when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_package_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPackageReceivedBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if filterPackageType and packagesViewPager are
    // found but toSearchMyPackage is not, the exception message is built from
    // R.id.toSearchMyPackage.
    int id;
    missingId: {
      id = R.id.filterPackageType;
      // The result is cast to TabLayout, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      TabLayout filterPackageType = ViewBindings.findChildViewById(rootView, id);
      if (filterPackageType == null) {
        break missingId;
      }

      id = R.id.packagesViewPager;
      ViewPager packagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (packagesViewPager == null) {
        break missingId;
      }

      id = R.id.toSearchMyPackage;
      TextView toSearchMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (toSearchMyPackage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMyPackageReceivedBinding((ConstraintLayout) rootView, filterPackageType,
          packagesViewPager, toSearchMyPackage);
    }
    // getResourceName converts the numeric id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
