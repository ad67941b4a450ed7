/*
 * Gives typed access to the four required views of the order-success layout: three TextViews and a
 * TitleBar. Both inflate overloads end in bind, which checks the ids continue_order, detail,
 * order_ok and titleBar in that order. It throws NullPointerException with the resource name of
 * the first one missing, so a returned binding has every field set.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentOrderSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueOrder;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView orderOk;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind is the only caller and has already rejected null for every argument.
   */
  private FragmentOrderSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueOrder, @NonNull TextView detail, @NonNull TextView orderOk,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.continueOrder = continueOrder;
    this.detail = detail;
    this.orderOk = orderOk;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attaching, if asked
    // for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuccessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only order_ok is absent, continue_order and detail pass, id becomes
      // R.id.order_ok, the block is left, and titleBar is never looked up.
      id = R.id.continue_order;
      TextView continueOrder = ViewBindings.findChildViewById(rootView, id);
      if (continueOrder == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.order_ok;
      TextView orderOk = ViewBindings.findChildViewById(rootView, id);
      if (orderOk == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentOrderSuccessLayoutBinding((ConstraintLayout) rootView, continueOrder,
          detail, orderOk, titleBar);
    }
    // Runs only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
