/*
 * Binds the order display fragment layout, a ConstraintLayout root that contains an included
 * layout and a TitleBar. bind finds the included view by id and wraps it in its own
 * FragmentInfoBinding, nesting one binding inside another, then finds the TitleBar. inflate only
 * builds the tree and calls bind.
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

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class OrderDisplayFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentInfoBinding infoViewL;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public static OrderDisplayFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDisplayFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the LayoutParams, because attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_display_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private OrderDisplayFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentInfoBinding infoViewL, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.infoViewL = infoViewL;
    this.titlebar = titlebar;
  }

  @NonNull
  public static OrderDisplayFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.info_view_l;
      // This view is fetched as a plain View because its children are reached through the nested
      // FragmentInfoBinding rather than directly.
      View infoViewL = ViewBindings.findChildViewById(rootView, id);
      if (infoViewL == null) {
        break missingId;
      }
      // Delegates to FragmentInfoBinding.bind, whose own requirements on the included view apply
      // before the titlebar lookup runs.
      FragmentInfoBinding binding_infoViewL = FragmentInfoBinding.bind(infoViewL);

      // The id here is lowercase titlebar, distinct from the titleBar id used by the my-parcels
      // layout.
      id = R.id.titlebar;
      TitleBar titlebar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new OrderDisplayFragmentLayoutBinding((ConstraintLayout) rootView, 
          binding_infoViewL, titlebar);
    }
    // Only info_view_l and titlebar can be named here, because an exception thrown inside
    // FragmentInfoBinding.bind leaves this method before the labeled block ends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
