/*
 * Binds the pop_home_pop_layout resource, whose ConstraintLayout root holds two TextViews, an
 * ImageView and a plain View. The ids starting with an underscore (_contracts_policies, _faqs,
 * _triangle) map to capitalised fields ContractsPolicies, Faqs and Triangle, while view_pop_split
 * maps to viewPopSplit. inflate builds the tree, and bind resolves all four children by id,
 * throwing on the first one absent.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PopHomePopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ContractsPolicies;

  @NonNull
  public final TextView Faqs;

  @NonNull
  public final ImageView Triangle;

  /**
   * Held only as View, so any widget type carrying view_pop_split is accepted.
   */
  @NonNull
  public final View viewPopSplit;

  private PopHomePopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ContractsPolicies, @NonNull TextView Faqs, @NonNull ImageView Triangle,
      @NonNull View viewPopSplit) {
    this.rootView = rootView;
    this.ContractsPolicies = ContractsPolicies;
    this.Faqs = Faqs;
    this.Triangle = Triangle;
    this.viewPopSplit = viewPopSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.pop_home_pop_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves the first missing one, checked as
    // _contracts_policies, _faqs, _triangle, view_pop_split.
    missingId: {
      id = R.id._contracts_policies;
      TextView ContractsPolicies = ViewBindings.findChildViewById(rootView, id);
      if (ContractsPolicies == null) {
        break missingId;
      }

      id = R.id._faqs;
      TextView Faqs = ViewBindings.findChildViewById(rootView, id);
      if (Faqs == null) {
        break missingId;
      }

      id = R.id._triangle;
      ImageView Triangle = ViewBindings.findChildViewById(rootView, id);
      if (Triangle == null) {
        break missingId;
      }

      id = R.id.view_pop_split;
      View viewPopSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewPopSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PopHomePopLayoutBinding((ConstraintLayout) rootView, ContractsPolicies, Faqs,
          Triangle, viewPopSplit);
    }
    // Only reached after a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
