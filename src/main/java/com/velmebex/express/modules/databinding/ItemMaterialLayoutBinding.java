/*
 * Wraps one inflated item_material_layout tree and holds typed references to six of its descendant
 * views, so callers can reach them without repeating ID lookups. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up every required child by ID and throws at the first
 * one that is absent. The constructor is private and bind checks each lookup, so every public
 * field is non-null once an instance exists.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.addorsub.NewNumberAddSubView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxView;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final CheckBox materialCheck;

  @NonNull
  public final NewNumberAddSubView materialNumber;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView materialSize;

  /**
   * Only bind calls this, after every lookup has succeeded, so the references are stored without
   * further checks.
   */
  private ItemMaterialLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boxView,
      @NonNull ConstraintLayout leftView, @NonNull CheckBox materialCheck,
      @NonNull NewNumberAddSubView materialNumber, @NonNull TextView materialPrice,
      @NonNull TextView materialSize) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.leftView = leftView;
    this.materialCheck = materialCheck;
    this.materialNumber = materialNumber;
    this.materialPrice = materialPrice;
    this.materialSize = materialSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params resolve against it, and attaching is
    // done separately below. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.boxView;
      // The generic result is cast on assignment, so a view with this ID that is not an ImageView
      // raises ClassCastException rather than the missing-view error.
      ImageView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.left_view;
      ConstraintLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.materialCheck;
      CheckBox materialCheck = ViewBindings.findChildViewById(rootView, id);
      if (materialCheck == null) {
        break missingId;
      }

      id = R.id.materialNumber;
      NewNumberAddSubView materialNumber = ViewBindings.findChildViewById(rootView, id);
      if (materialNumber == null) {
        break missingId;
      }

      id = R.id.materialPrice;
      TextView materialPrice = ViewBindings.findChildViewById(rootView, id);
      if (materialPrice == null) {
        break missingId;
      }

      id = R.id.materialSize;
      TextView materialSize = ViewBindings.findChildViewById(rootView, id);
      if (materialSize == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six
      // children were found.
      return new ItemMaterialLayoutBinding((ConstraintLayout) rootView, boxView, leftView,
          materialCheck, materialNumber, materialPrice, materialSize);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. For example, if
    // materialCheck is absent, id stays at R.id.materialCheck, the message names that resource,
    // and materialNumber and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
