/*
 * Binds the fragment_screen_layout layout, a ConstraintLayout holding one required ImageView. Both
 * inflate overloads call bind, which finds the image or throws naming its id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class FragmentScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView screen;

  @NonNull
  public static FragmentScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes layout params; attaching is the separate addView below, which needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.fragment_screen_layout, parent, false);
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

  private FragmentScreenLayoutBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView screen) {
    this.root = root;
    this.screen = screen;
  }

  @NonNull
  public static FragmentScreenLayoutBinding bind(@NonNull final View rootView) {
    // A single lookup, so the null check throws right here instead of breaking out to a shared
    // error path.
    final ImageView screen = ViewBindings.findChildViewById(rootView, R.id.screen);
    if (screen == null) {
      final int missingId = R.id.screen;
      final String resourceName = rootView.getResources().getResourceName(missingId);
      // The thrown text ends with the screen id's full resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentScreenLayoutBinding((ConstraintLayout) rootView, screen);
  }
}
