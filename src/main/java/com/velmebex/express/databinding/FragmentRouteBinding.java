/*
 * Wraps the fragment_route layout, whose only required child is a RecyclerView under a
 * LinearLayout root. Inflation goes through bind, which finds that list or throws with its
 * resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView routeRecycler;

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    final View root = inflater.inflate(R.layout.fragment_route, parent, false);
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

  private FragmentRouteBinding(@NonNull final LinearLayout root,
      @NonNull final RecyclerView routeRecycler) {
    this.root = root;
    this.routeRecycler = routeRecycler;
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull final View rootView) {
    // With just one required view, a direct null check replaces the labeled block used where
    // several lookups share one error path.
    final RecyclerView routeRecycler = ViewBindings.findChildViewById(rootView, R.id.routeRecycler);
    if (routeRecycler == null) {
      final int missingId = R.id.routeRecycler;
      final String resourceName = rootView.getResources().getResourceName(missingId);
      // The message is the fixed prefix followed by the full resource name of routeRecycler.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
    return new FragmentRouteBinding((LinearLayout) rootView, routeRecycler);
  }
}
