/*
 * Binds the receipt layout's thirteen child views to typed fields, so callers reach them without
 * their own lookups. Unlike the sibling bindings, inflate adds the layout straight into a required
 * parent and then binds that parent, so the parent itself becomes the root that getRoot returns.
 * bind looks up each id in a fixed order and either returns a fully populated binding or throws
 * naming the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ViewReceiptLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * returned non-null, which keeps each public field non-null.
   */
  private ViewReceiptLayoutBinding(@NonNull View rootView, @NonNull ImageView barcodeView,
      @NonNull TextView codFlag, @NonNull TextView deliveryDetailAddress,
      @NonNull TextView deliveryFrom, @NonNull TextView deliveryTo, @NonNull TextView deliveryUser,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull TextView parcelNo,
      @NonNull TextView receiveDetailAddress, @NonNull TextView receiveUser) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has nowhere else to go: with no parent there is no root to bind, so this fails
    // with the name "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the next line
    // binds parent rather than a returned child.
    inflater.inflate(R.layout.view_receipt_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReceiptLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup fails and control breaks out of the
    // block it still names the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path below; reaching its last statement means all thirteen views were found.
    missingId: {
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

      return new ViewReceiptLayoutBinding(rootView, barcodeView, codFlag, deliveryDetailAddress,
          deliveryFrom, deliveryTo, deliveryUser, imageView4, imageView5, imageView6, imageView7,
          parcelNo, receiveDetailAddress, receiveUser);
    }
    // Turns the numeric id into its resource name for the message. For example, if barcodeView is
    // found but codFlag is not, id still holds R.id.codFlag and only that name is reported, even
    // if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
