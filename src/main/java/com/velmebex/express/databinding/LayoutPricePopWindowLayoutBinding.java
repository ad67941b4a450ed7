/*
 * Wraps the inflated price pop-window layout, a ConstraintLayout root holding one RecyclerView, in
 * a typed holder. Callers either call inflate, which builds the view tree and hands it to bind, or
 * pass an existing root straight to bind. Both paths end in the private constructor, so every
 * instance holds non-null references.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class LayoutPricePopWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPrice;

  @NonNull
  public static LayoutPricePopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricePopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply the LayoutParams while the explicit
    // addView below handles attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_price_pop_window_layout, parent, false);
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

  private LayoutPricePopWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPrice) {
    this.rootView = rootView;
    this.recyclerPrice = recyclerPrice;
  }

  @NonNull
  public static LayoutPricePopWindowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception,
    // which reports whichever id was assigned last.
    missingId: {
      id = R.id.recycler_price;
      RecyclerView recyclerPrice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new LayoutPricePopWindowLayoutBinding((ConstraintLayout) rootView, recyclerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
