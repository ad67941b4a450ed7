/*
 * Binds the dialog_fruits_layout layout, a ConstraintLayout root with two TextViews, FruitsExplain
 * and FruitsSure. The inflate overloads create the tree, and bind checks each child by id before
 * constructing the binding. If either view is missing, bind throws a NullPointerException naming
 * the first missing id instead of returning a binding.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFruitsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FruitsExplain;

  @NonNull
  public final TextView FruitsSure;

  /**
   * Only bind calls this, and both views have already been checked for null.
   */
  private DialogFruitsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FruitsExplain, @NonNull TextView FruitsSure) {
    this.rootView = rootView;
    this.FruitsExplain = FruitsExplain;
    this.FruitsSure = FruitsSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself; any parent only
    // provides its layout params, and attachment happens below on request.
    View root = inflater.inflate(R.layout.dialog_fruits_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path, and id records which
    // lookup failed. If only _fruits_sure is missing, id equals R.id._fruits_sure at the break.
    missingId: {
      id = R.id._fruits_explain;
      TextView FruitsExplain = ViewBindings.findChildViewById(rootView, R.id._fruits_explain);
      if (FruitsExplain == null) {
        break missingId;
      }

      id = R.id._fruits_sure;
      TextView FruitsSure = ViewBindings.findChildViewById(rootView, R.id._fruits_sure);
      if (FruitsSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogFruitsLayoutBinding((ConstraintLayout) rootView, FruitsExplain, FruitsSure);
    }
    // Converts the failed numeric id to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
