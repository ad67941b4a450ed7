/*
 * Binds the fragment_about layout: a LinearLayout root holding the flashVersion text view and a
 * TitleBar. The inflate overloads create the tree and hand it to bind. bind resolves both children
 * by id and returns the holder, or throws a NullPointerException naming the first id not found.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashVersion;

  @NonNull
  public final TitleBar titleBar;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView flashVersion,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flashVersion = flashVersion;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done separately below, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashVersion;
      TextView flashVersion = ViewBindings.findChildViewById(rootView, id);
      if (flashVersion == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The generic lookup result is checked against TitleBar on assignment. A view of another
      // class under this id would throw ClassCastException here rather than the missing-view
      // exception.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, flashVersion, titleBar);
    }
    // This line is reached only through a break. getResourceName turns the stored numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
