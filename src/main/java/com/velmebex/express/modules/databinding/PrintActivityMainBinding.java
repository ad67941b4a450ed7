/*
 * Binds print_activity_main, whose root is a ContentFrameLayout that is also exposed as
 * activityPrintMainContainer, so the two fields point to the same view. bind performs no id
 * lookups, only a null check and a cast.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.velmebex.express.R;

public final class PrintActivityMainBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final ContentFrameLayout activityPrintMainContainer;

  private PrintActivityMainBinding(@NonNull ContentFrameLayout rootView,
      @NonNull ContentFrameLayout activityPrintMainContainer) {
    this.rootView = rootView;
    this.activityPrintMainContainer = activityPrintMainContainer;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ContentFrameLayout root instead of parent.
    View root = inflater.inflate(R.layout.print_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintActivityMainBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so it is cast instead of searched; a root of another class
    // throws ClassCastException.
    ContentFrameLayout activityPrintMainContainer = (ContentFrameLayout) rootView;

    return new PrintActivityMainBinding((ContentFrameLayout) rootView, activityPrintMainContainer);
  }
}
