/*
 * Wraps one inflated product item layout and exposes its seventeen child views as final fields, so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required child under the root in a fixed order and
 * throws at the first one it cannot find. If all are found, it hands them to the private
 * constructor. The fields never change after construction, so one binding stays tied to one view
 * tree.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductLayoutBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast there to ConstraintLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * this field and groupInfo show or hide several children at once.
   */
  @NonNull
  public final Group groupChildService;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final ConstraintLayout happyReturnService;

  @NonNull
  public final TextView happyReturnServiceName;

  @NonNull
  public final TextView happyReturnServiceTips;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final ImageView productDel;

  @NonNull
  public final ImageView productHappy;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceTips;

  @NonNull
  public final ImageView productTag;

  /**
   * The only editable child in this binding; every other field is a text, image, layout or group
   * view.
   */
  @NonNull
  public final EditText productTips;

  @NonNull
  public final ConstraintLayout productView;

  @NonNull
  public final TextView speedAgreement;

  @NonNull
  public final TextView standService;

  /**
   * Private, so bind is the only way to build an instance; it only stores the views bind found,
   * one per field.
   */
  private ItemProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupChildService, @NonNull Group groupInfo,
      @NonNull ConstraintLayout happyReturnService, @NonNull TextView happyReturnServiceName,
      @NonNull TextView happyReturnServiceTips, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView infoMsg, @NonNull ImageView productDel, @NonNull ImageView productHappy,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productPriceTips, @NonNull ImageView productTag,
      @NonNull EditText productTips, @NonNull ConstraintLayout productView,
      @NonNull TextView speedAgreement, @NonNull TextView standService) {
    this.rootView = rootView;
    this.groupChildService = groupChildService;
    this.groupInfo = groupInfo;
    this.happyReturnService = happyReturnService;
    this.happyReturnServiceName = happyReturnServiceName;
    this.happyReturnServiceTips = happyReturnServiceTips;
    this.infoLayout = infoLayout;
    this.infoMsg = infoMsg;
    this.productDel = productDel;
    this.productHappy = productHappy;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceTips = productPriceTips;
    this.productTag = productTag;
    this.productTips = productTips;
    this.productView = productView;
    this.speedAgreement = speedAgreement;
    this.standService = standService;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout, so callers can add it to a
   * parent or set it as content without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from, and the
   * root's layout_ attributes from the XML are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams; attaching is done by
    // hand on the next lines, and with attachToParent true a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id searched last. For example, if group_child_service is found but
    // group_info is not, the break leaves id at R.id.group_info, and the message names group_info
    // even if later ids are missing too.
    missingId: {
      id = R.id.group_child_service;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when nothing matches.
      Group groupChildService = ViewBindings.findChildViewById(rootView, id);
      if (groupChildService == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.happy_return_service;
      ConstraintLayout happyReturnService = ViewBindings.findChildViewById(rootView, id);
      if (happyReturnService == null) {
        break missingId;
      }

      id = R.id.happy_return_service_name;
      TextView happyReturnServiceName = ViewBindings.findChildViewById(rootView, id);
      if (happyReturnServiceName == null) {
        break missingId;
      }

      id = R.id.happy_return_service_tips;
      TextView happyReturnServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (happyReturnServiceTips == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.product_del;
      ImageView productDel = ViewBindings.findChildViewById(rootView, id);
      if (productDel == null) {
        break missingId;
      }

      id = R.id.product_happy;
      ImageView productHappy = ViewBindings.findChildViewById(rootView, id);
      if (productHappy == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceTips;
      TextView productPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTips == null) {
        break missingId;
      }

      id = R.id.productTag;
      ImageView productTag = ViewBindings.findChildViewById(rootView, id);
      if (productTag == null) {
        break missingId;
      }

      id = R.id.productTips;
      EditText productTips = ViewBindings.findChildViewById(rootView, id);
      if (productTips == null) {
        break missingId;
      }

      id = R.id.productView;
      ConstraintLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.speed_agreement;
      TextView speedAgreement = ViewBindings.findChildViewById(rootView, id);
      if (speedAgreement == null) {
        break missingId;
      }

      id = R.id.stand_service;
      TextView standService = ViewBindings.findChildViewById(rootView, id);
      if (standService == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast to ConstraintLayout comes last,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // message.
      return new ItemProductLayoutBinding((ConstraintLayout) rootView, groupChildService, groupInfo,
          happyReturnService, happyReturnServiceName, happyReturnServiceTips, infoLayout, infoMsg,
          productDel, productHappy, productName, productPrice, productPriceTips, productTag,
          productTips, productView, speedAgreement, standService);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
