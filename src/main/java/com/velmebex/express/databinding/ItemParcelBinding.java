/*
 * Binds the item_parcel layout, whose root is a LinearLayout, to six TextViews and two ImageViews.
 * inflate creates the tree, optionally adds it to a parent, and then calls bind. bind looks up
 * each id in a fixed order and builds the binding only when all eight are found. On the first
 * missing id it throws a NullPointerException carrying that id's resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemParcelBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a ConstraintLayout, so bind casts to LinearLayout and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView codNumber;

  @NonNull
  public final TextView deliverFee;

  @NonNull
  public final TextView flagCod;

  @NonNull
  public final TextView freightIncreaseFifty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Private, so bind is the only path that creates instances; it stores references with no checks
   * of its own, relying on bind having rejected nulls.
   */
  private ItemParcelBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetail,
      @NonNull TextView codNumber, @NonNull TextView deliverFee, @NonNull TextView flagCod,
      @NonNull TextView freightIncreaseFifty, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull TextView tvNamePhone) {
    this.root = rootView;
    this.addressDetail = addressDetail;
    this.codNumber = codNumber;
    this.deliverFee = deliverFee;
    this.flagCod = flagCod;
    this.freightIncreaseFifty = freightIncreaseFifty;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up LayoutParams from parent while the
    // inflater still returns the root itself.
    View root = inflater.inflate(R.layout.item_parcel, parent, false);
    // Attaching is a separate step, so a null parent with attachToParent true fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing one of the ids leaves the root already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemParcelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run from addressDetail to tvNamePhone; with codNumber and ivEdit both absent, the
    // message names codNumber, because it is checked first.
    missingId: {
      id = R.id.addressDetail;
      // The value is cast to TextView on assignment, so a wrong view class under addressDetail
      // throws ClassCastException, not the missing-view error.
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.codNumber;
      TextView codNumber = ViewBindings.findChildViewById(rootView, id);
      if (codNumber == null) {
        break missingId;
      }

      id = R.id.deliverFee;
      TextView deliverFee = ViewBindings.findChildViewById(rootView, id);
      if (deliverFee == null) {
        break missingId;
      }

      id = R.id.flagCod;
      TextView flagCod = ViewBindings.findChildViewById(rootView, id);
      if (flagCod == null) {
        break missingId;
      }

      id = R.id.freightIncreaseFifty;
      TextView freightIncreaseFifty = ViewBindings.findChildViewById(rootView, id);
      if (freightIncreaseFifty == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      // Both image fields must be ImageView or a subclass of it; anything else fails the cast
      // here.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new ItemParcelBinding((LinearLayout) rootView, addressDetail, codNumber, deliverFee,
          flagCod, freightIncreaseFifty, ivDelete, ivEdit, tvNamePhone);
    }
    // The resource name has package:type/entry form, so a missing ivDelete yields a message ending
    // in id/ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
