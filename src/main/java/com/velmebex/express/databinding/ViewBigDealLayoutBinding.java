/*
 * Binds the view_big_deal_layout tree, whose ConstraintLayout root must contain one
 * FreightTabLayout with id big_deal_layout. inflate builds the tree and hands it to bind, which
 * looks up the tab layout. If the tab layout is absent, bind throws a NullPointerException
 * carrying its resource name, so a returned binding never holds a null child.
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
import com.velmebex.widget.speed.FreightTabLayout;

public final class ViewBigDealLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FreightTabLayout bigDealLayout;

  private ViewBigDealLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull FreightTabLayout bigDealLayout) {
    this.root = root;
    this.bigDealLayout = bigDealLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBigDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under the caller's flag.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_big_deal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigDealLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.big_deal_layout;
      FreightTabLayout bigDealLayout = ViewBindings.findChildViewById(rootView, R.id.big_deal_layout);
      if (bigDealLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewBigDealLayoutBinding((ConstraintLayout) rootView, bigDealLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
