/*
 * Binds the dialog_cdc_layout layout, a ConstraintLayout root with three TextViews, a RecyclerView
 * and one plain View, to typed fields. Both inflate methods inflate the layout and call bind on
 * the new root. bind looks up the five views in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogCdcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCdc;

  @NonNull
  public final TextView cdcPrice;

  @NonNull
  public final TextView cdcType;

  @NonNull
  public final RecyclerView recyclerCdc;

  /**
   * Typed as plain View, so the view at view_cdc may be of any class.
   */
  @NonNull
  public final View viewCdc;

  /**
   * Private; bind is the one place that calls it, after each lookup has returned a view.
   */
  private DialogCdcLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCdc,
      @NonNull TextView cdcPrice, @NonNull TextView cdcType, @NonNull RecyclerView recyclerCdc,
      @NonNull View viewCdc) {
    this.rootView = rootView;
    this.btCdc = btCdc;
    this.cdcPrice = cdcPrice;
    this.cdcType = cdcType;
    this.recyclerCdc = recyclerCdc;
    this.viewCdc = viewCdc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCdcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCdcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned rather than parent; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.dialog_cdc_layout, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCdcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Order decides the message: with cdc_type and view_cdc both missing, bt_cdc and cdcPrice
      // are found and the exception names cdc_type.
      id = R.id.bt_cdc;
      TextView btCdc = ViewBindings.findChildViewById(rootView, id);
      if (btCdc == null) {
        break missingId;
      }

      id = R.id.cdcPrice;
      TextView cdcPrice = ViewBindings.findChildViewById(rootView, id);
      if (cdcPrice == null) {
        break missingId;
      }

      id = R.id.cdc_type;
      TextView cdcType = ViewBindings.findChildViewById(rootView, id);
      if (cdcType == null) {
        break missingId;
      }

      id = R.id.recycler_cdc;
      RecyclerView recyclerCdc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCdc == null) {
        break missingId;
      }

      id = R.id.view_cdc;
      // Assigned to a View, so any view with this id passes; only a missing id breaks out here.
      View viewCdc = ViewBindings.findChildViewById(rootView, id);
      if (viewCdc == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout and throws a ClassCastException
      // otherwise, even after all lookups succeed.
      return new DialogCdcLayoutBinding((ConstraintLayout) rootView, btCdc, cdcPrice, cdcType,
          recyclerCdc, viewCdc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
