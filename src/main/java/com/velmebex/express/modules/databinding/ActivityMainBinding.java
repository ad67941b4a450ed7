/*
 * Wraps the activity_main layout so callers reach its page container and its included tab bar
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind. bind finds
 * each required child by id, wraps the included tab view in its own binding, and throws as soon as
 * a child is absent.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContentFrameLayout pageContainer;

  @NonNull
  public final LayoutMainTabsBinding tabBoot;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while attaching is left to the next step. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  private ActivityMainBinding(@NonNull LinearLayout root,
      @NonNull ContentFrameLayout pageContainer, @NonNull LayoutMainTabsBinding tabBoot) {
    this.root = root;
    this.pageContainer = pageContainer;
    this.tabBoot = tabBoot;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pageContainer;
      ContentFrameLayout pageContainer = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.tab_boot;
      View tabBoot = ViewBindings.findChildViewById(rootView, id);
      if (tabBoot == null) {
        break missingId;
      }
      // The included view is found as a plain View and only then handed to
      // LayoutMainTabsBinding.bind. The field holds that nested binding, not the raw view.
      LayoutMainTabsBinding binding_tabBoot = LayoutMainTabsBinding.bind(tabBoot);

      // The root cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, pageContainer, binding_tabBoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
