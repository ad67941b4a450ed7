/*
 * Binds the view_receipt_alison_layout layout, which is added directly into a parent the caller
 * supplies instead of getting a root of its own. inflate places the layout's children inside
 * parent and binds parent, so the stored rootView and getRoot are that parent. bind looks up
 * fifteen required children one after another and fails with a NullPointerException naming the
 * first absent id. The fields and lookup order match the 576 binding; only the inflated layout
 * differs.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewReceiptAlisonLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent, so the type stays
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView RemarksOrder;

  /**
   * A bare View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View RemarksSplit;

  @NonNull
  public final ImageView barcodeView;

  @NonNull
  public final TextView codFlag;

  @NonNull
  public final TextView deliveryDetailAddress;

  @NonNull
  public final TextView deliveryFrom;

  @NonNull
  public final TextView deliveryTo;

  @NonNull
  public final TextView deliveryUser;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView parcelNo;

  @NonNull
  public final TextView receiveDetailAddress;

  @NonNull
  public final TextView receiveUser;

  private ViewReceiptAlisonLayoutBinding(@NonNull View rootView, @NonNull TextView RemarksOrder,
      @NonNull View RemarksSplit, @NonNull ImageView barcodeView, @NonNull TextView codFlag,
      @NonNull TextView deliveryDetailAddress, @NonNull TextView deliveryFrom,
      @NonNull TextView deliveryTo, @NonNull TextView deliveryUser, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull TextView parcelNo, @NonNull TextView receiveDetailAddress,
      @NonNull TextView receiveUser) {
    this.rootView = rootView;
    this.RemarksOrder = RemarksOrder;
    this.RemarksSplit = RemarksSplit;
    this.barcodeView = barcodeView;
    this.codFlag = codFlag;
    this.deliveryDetailAddress = deliveryDetailAddress;
    this.deliveryFrom = deliveryFrom;
    this.deliveryTo = deliveryTo;
    this.deliveryUser = deliveryUser;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.parcelNo = parcelNo;
    this.receiveDetailAddress = receiveDetailAddress;
    this.receiveUser = receiveUser;
  }

  @NonNull
  public static ViewReceiptAlisonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labelled block. Because id was set just before
    // that lookup, the code after the block knows which child was missing.
    missingId: {
      id = R.id._remarks_order;
      TextView RemarksOrder = ViewBindings.findChildViewById(rootView, id);
      if (RemarksOrder == null) {
        break missingId;
      }

      id = R.id._remarks_split;
      View RemarksSplit = ViewBindings.findChildViewById(rootView, id);
      if (RemarksSplit == null) {
        break missingId;
      }

      id = R.id.barcodeView;
      ImageView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.codFlag;
      TextView codFlag = ViewBindings.findChildViewById(rootView, id);
      if (codFlag == null) {
        break missingId;
      }

      id = R.id.deliveryDetailAddress;
      TextView deliveryDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailAddress == null) {
        break missingId;
      }

      id = R.id.deliveryFrom;
      TextView deliveryFrom = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFrom == null) {
        break missingId;
      }

      id = R.id.deliveryTo;
      TextView deliveryTo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTo == null) {
        break missingId;
      }

      id = R.id.deliveryUser;
      TextView deliveryUser = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUser == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.parcelNo;
      TextView parcelNo = ViewBindings.findChildViewById(rootView, id);
      if (parcelNo == null) {
        break missingId;
      }

      id = R.id.receiveDetailAddress;
      TextView receiveDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveDetailAddress == null) {
        break missingId;
      }

      id = R.id.receiveUser;
      TextView receiveUser = ViewBindings.findChildViewById(rootView, id);
      if (receiveUser == null) {
        break missingId;
      }

      // The root is passed uncast, so bind accepts any View, not only a ConstraintLayout.
      return new ViewReceiptAlisonLayoutBinding(rootView, RemarksOrder, RemarksSplit, barcodeView,
          codFlag, deliveryDetailAddress, deliveryFrom, deliveryTo, deliveryUser, imageView4,
          imageView5, imageView6, imageView7, parcelNo, receiveDetailAddress, receiveUser);
    }
    // For example, if every lookup through deliveryUser succeeds but imageView4 is null, id is
    // R.id.imageView4 and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewReceiptAlisonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check throws with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout and returns parent itself, so
    // the return value is not needed.
    inflater.inflate(R.layout.view_receipt_alison_layout, parent);
    // Binding parent makes the caller's container the stored root, which getRoot hands back later.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to bind, not a view created by inflate.
    return rootView;
  }
}
