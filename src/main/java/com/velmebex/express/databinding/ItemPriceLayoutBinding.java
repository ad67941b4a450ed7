/*
 * Binds the item_price_layout layout, a ConstraintLayout root holding one PriceView under
 * amount_view. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * either returns a binding holding both views or throws a NullPointerException naming amount_view.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.PriceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as PriceView, so the view under amount_view must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PriceView amountView;

  private ItemPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceView amountView) {
    this.root = rootView;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned. A true attachToParent needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.item_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.amount_view;
      // A null result means no descendant has this id, and control jumps to the report with id
      // still set to amount_view.
      PriceView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the lookup succeeded.
      return new ItemPriceLayoutBinding((ConstraintLayout) rootView, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
