/*
 * Turns the fragment_info layout into one object that holds typed references to its child views,
 * so callers can reach them as fields instead of looking each one up by ID. Control enters through
 * one of the two inflate methods or straight through bind. Both inflate methods build the view
 * tree and then hand it to bind. bind looks up every required child in a fixed order, and the
 * first one it cannot find makes it throw an exception that names that ID. On success, bind passes
 * the results to the private constructor, so every field of a returned binding is non-null. The
 * order_dm child is wrapped in its own nested binding rather than kept as a bare view.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the fragment_info view tree: every field is final and set once by the
 * private constructor, which only bind calls, so an instance exists only when all required views
 * were found.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ScrollView, so the layout's top element
   * must be a ScrollView or bind fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UserTabView cdcType;

  @NonNull
  public final UserTabView couponView;

  @NonNull
  public final UserTabView discountParcelAmount;

  @NonNull
  public final UserTabView insuranceDeclare;

  @NonNull
  public final UserTabView insurancePrice;

  /**
   * Nested binding for the included layout at order_dm: bind finds that child as a plain View and
   * passes it to ViewDeliveryMethodBinding.bind, so its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ViewDeliveryMethodBinding orderDm;

  @NonNull
  public final UserTabView preDiscountParcelAmount;

  @NonNull
  public final UserTabView receiveTime;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView sendAddress;

  @NonNull
  public final UserTabView speedPrice;

  @NonNull
  public final UserTabView tabCODNumber;

  @NonNull
  public final UserTabView tabChargedWeight;

  @NonNull
  public final UserTabView tabCodFee;

  @NonNull
  public final UserTabView tabCodTransferFee;

  @NonNull
  public final UserTabView tabCouponCode;

  @NonNull
  public final UserTabView tabFreightInsurance;

  @NonNull
  public final UserTabView tabFuelSurcharge;

  @NonNull
  public final UserTabView tabMaterialNumber;

  @NonNull
  public final UserTabView tabPackagingInsurance;

  @NonNull
  public final UserTabView tabParcelNumber;

  @NonNull
  public final UserTabView tabPriceDetail;

  @NonNull
  public final UserTabView tabPreArriveTime;

  @NonNull
  public final UserTabView tabProductType;

  @NonNull
  public final UserTabView tabSettlementCategory;

  @NonNull
  public final UserTabView tabSize;

  @NonNull
  public final UserTabView tabTotalPrice;

  @NonNull
  public final UserTabView tabType;

  /**
   * A plain TextView, unlike most of its neighbours, which are UserTabView; a layout change that
   * turns it into another view type breaks the cast in bind.
   */
  @NonNull
  public final TextView tabTypeDetail;

  @NonNull
  public final UserTabView tabValue;

  @NonNull
  public final UserTabView tabWeight;

  @NonNull
  public final TextView tvDstName;

  @NonNull
  public final TextView tvDstPhone;

  @NonNull
  public final TextView tvExtraHint;

  @NonNull
  public final TextView tvSrcName;

  @NonNull
  public final TextView tvSrcPhone;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be a ConstraintLayout or one of its
   * subclasses for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout viewsContainer;

  /**
   * The three divider fields are typed only as View, so bind performs no cast on them and any kind
   * of view with these IDs is accepted.
   */
  @NonNull
  public final View viewsDivider;

  @NonNull
  public final View viewsDivider1;

  @NonNull
  public final View viewsDivider2;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and
   * mostly share a type, which means a reordering here must be matched exactly in the call at the
   * end of bind, or two views will silently swap fields.
   */
  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull UserTabView cdcType,
      @NonNull UserTabView couponView, @NonNull UserTabView discountParcelAmount,
      @NonNull UserTabView insuranceDeclare, @NonNull UserTabView insurancePrice,
      @NonNull ViewDeliveryMethodBinding orderDm, @NonNull UserTabView preDiscountParcelAmount,
      @NonNull UserTabView receiveTime, @NonNull TextView receiverAddress,
      @NonNull TextView sendAddress, @NonNull UserTabView speedPrice,
      @NonNull UserTabView tabCODNumber, @NonNull UserTabView tabChargedWeight,
      @NonNull UserTabView tabCodFee, @NonNull UserTabView tabCodTransferFee,
      @NonNull UserTabView tabCouponCode, @NonNull UserTabView tabFreightInsurance,
      @NonNull UserTabView tabFuelSurcharge, @NonNull UserTabView tabMaterialNumber,
      @NonNull UserTabView tabPackagingInsurance, @NonNull UserTabView tabParcelNumber,
      @NonNull UserTabView tabPriceDetail,
      @NonNull UserTabView tabPreArriveTime, @NonNull UserTabView tabProductType,
      @NonNull UserTabView tabSettlementCategory, @NonNull UserTabView tabSize,
      @NonNull UserTabView tabTotalPrice, @NonNull UserTabView tabType,
      @NonNull TextView tabTypeDetail, @NonNull UserTabView tabValue,
      @NonNull UserTabView tabWeight, @NonNull TextView tvDstName, @NonNull TextView tvDstPhone,
      @NonNull TextView tvExtraHint, @NonNull TextView tvSrcName, @NonNull TextView tvSrcPhone,
      @NonNull ConstraintLayout viewsContainer, @NonNull View viewsDivider,
      @NonNull View viewsDivider1, @NonNull View viewsDivider2) {
    this.rootView = rootView;
    this.cdcType = cdcType;
    this.couponView = couponView;
    this.discountParcelAmount = discountParcelAmount;
    this.insuranceDeclare = insuranceDeclare;
    this.insurancePrice = insurancePrice;
    this.orderDm = orderDm;
    this.preDiscountParcelAmount = preDiscountParcelAmount;
    this.receiveTime = receiveTime;
    this.receiverAddress = receiverAddress;
    this.sendAddress = sendAddress;
    this.speedPrice = speedPrice;
    this.tabCODNumber = tabCODNumber;
    this.tabChargedWeight = tabChargedWeight;
    this.tabCodFee = tabCodFee;
    this.tabCodTransferFee = tabCodTransferFee;
    this.tabCouponCode = tabCouponCode;
    this.tabFreightInsurance = tabFreightInsurance;
    this.tabFuelSurcharge = tabFuelSurcharge;
    this.tabMaterialNumber = tabMaterialNumber;
    this.tabPackagingInsurance = tabPackagingInsurance;
    this.tabParcelNumber = tabParcelNumber;
    this.tabPriceDetail = tabPriceDetail;
    this.tabPreArriveTime = tabPreArriveTime;
    this.tabProductType = tabProductType;
    this.tabSettlementCategory = tabSettlementCategory;
    this.tabSize = tabSize;
    this.tabTotalPrice = tabTotalPrice;
    this.tabType = tabType;
    this.tabTypeDetail = tabTypeDetail;
    this.tabValue = tabValue;
    this.tabWeight = tabWeight;
    this.tvDstName = tvDstName;
    this.tvDstPhone = tvDstPhone;
    this.tvExtraHint = tvExtraHint;
    this.tvSrcName = tvSrcName;
    this.tvSrcPhone = tvSrcPhone;
    this.viewsContainer = viewsContainer;
    this.viewsDivider = viewsDivider;
    this.viewsDivider1 = viewsDivider1;
    this.viewsDivider2 = viewsDivider2;
  }

  /**
   * Returns the ScrollView that bind received; this is the view a fragment or activity should use
   * as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Android's LayoutInflater then has no parent to build layout params
   * from, so the root's layout_ attributes in the XML are not applied until a container adds the
   * view.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_info and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added to it directly.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given. The parent still supplies the
    // layout params, and attaching is done by hand just below, so that inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // Adding the root happens before bind, so a missing child throws only after the root is
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means any mismatch between this class and fragment_info
    // shows up at once as an exception.
    return bind(root);
  }

  /**
   * Works on a view tree that was built elsewhere, such as a fragment's already-inflated view. It
   * returns a full binding or throws; it never returns null or a partly filled object.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so that when a lookup fails the code after the block
    // still knows which ID was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return inside it and
    // falls through to the exception below; only a run in which all lookups succeed reaches the
    // constructor call.
    missingId: {
      id = R.id.cdc_type;
      // findChildViewById searches rootView's descendants for the ID. The cast is unchecked until
      // run time, so a view of the wrong class throws ClassCastException here instead of reporting
      // a missing ID.
      UserTabView cdcType = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (cdcType == null) {
        break missingId;
      }

      id = R.id.couponView;
      UserTabView couponView = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.discount_parcel_amount;
      UserTabView discountParcelAmount = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (discountParcelAmount == null) {
        break missingId;
      }

      id = R.id.insurance_declare;
      UserTabView insuranceDeclare = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceDeclare == null) {
        break missingId;
      }

      id = R.id.insurance_price;
      UserTabView insurancePrice = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
        break missingId;
      }

      id = R.id.order_dm;
      // Looked up as an untyped View because only its role as the root of the nested layout
      // matters; the nested binding made from it, not this view, is what the constructor receives.
      View orderDm = ViewBindings.findChildViewById(rootView, id);
      if (orderDm == null) {
        break missingId;
      }
      // Runs as soon as order_dm is found, so any failure inside the nested bind happens before
      // the remaining views of this layout are looked up.
      ViewDeliveryMethodBinding binding_orderDm = ViewDeliveryMethodBinding.bind(orderDm);

      id = R.id.pre_discount_parcel_amount;
      UserTabView preDiscountParcelAmount = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (preDiscountParcelAmount == null) {
        break missingId;
      }

      id = R.id.receiveTime;
      UserTabView receiveTime = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      TextView receiverAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.sendAddress;
      TextView sendAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.speed_price;
      UserTabView speedPrice = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (speedPrice == null) {
        break missingId;
      }

      id = R.id.tabCODNumber;
      UserTabView tabCODNumber = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabCODNumber == null) {
        break missingId;
      }

      id = R.id.tabChargedWeight;
      UserTabView tabChargedWeight = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabChargedWeight == null) {
        break missingId;
      }

      id = R.id.tabCodFee;
      UserTabView tabCodFee = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabCodFee == null) {
        break missingId;
      }

      id = R.id.tabCodTransferFee;
      UserTabView tabCodTransferFee = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabCodTransferFee == null) {
        break missingId;
      }

      id = R.id.tabCouponCode;
      UserTabView tabCouponCode = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabCouponCode == null) {
        break missingId;
      }

      id = R.id.tab_freight_insurance;
      UserTabView tabFreightInsurance = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabFreightInsurance == null) {
        break missingId;
      }

      id = R.id.tab_fuel_surcharge;
      UserTabView tabFuelSurcharge = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.tabMaterialNumber;
      UserTabView tabMaterialNumber = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabMaterialNumber == null) {
        break missingId;
      }

      id = R.id.tab_packaging_insurance;
      UserTabView tabPackagingInsurance = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabPackagingInsurance == null) {
        break missingId;
      }

      id = R.id.tabParcelNumber;
      UserTabView tabParcelNumber = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabParcelNumber == null) {
        break missingId;
      }

      id = R.id.tabPriceDetail;
      UserTabView tabPriceDetail = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabPriceDetail == null) {
        break missingId;
      }

      id = R.id.tabPreArriveTime;
      UserTabView tabPreArriveTime = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabPreArriveTime == null) {
        break missingId;
      }

      id = R.id.tabProductType;
      UserTabView tabProductType = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabProductType == null) {
        break missingId;
      }

      id = R.id.tabSettlementCategory;
      UserTabView tabSettlementCategory = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabSettlementCategory == null) {
        break missingId;
      }

      id = R.id.tabSize;
      UserTabView tabSize = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabSize == null) {
        break missingId;
      }

      id = R.id.tabTotalPrice;
      UserTabView tabTotalPrice = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabTotalPrice == null) {
        break missingId;
      }

      id = R.id.tabType;
      UserTabView tabType = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      // The ID name mixes camel case and an underscore; the generated field name tabTypeDetail
      // comes from it, so renaming the ID in XML changes both this constant and the field.
      id = R.id.tabType_detail;
      TextView tabTypeDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTypeDetail == null) {
        break missingId;
      }

      id = R.id.tabValue;
      UserTabView tabValue = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabValue == null) {
        break missingId;
      }

      id = R.id.tabWeight;
      UserTabView tabWeight = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabWeight == null) {
        break missingId;
      }

      id = R.id.tvDstName;
      TextView tvDstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDstName == null) {
        break missingId;
      }

      id = R.id.tvDstPhone;
      TextView tvDstPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDstPhone == null) {
        break missingId;
      }

      id = R.id.tvExtraHint;
      TextView tvExtraHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHint == null) {
        break missingId;
      }

      id = R.id.tvSrcName;
      TextView tvSrcName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tvSrcPhone;
      TextView tvSrcPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSrcPhone == null) {
        break missingId;
      }

      id = R.id.viewsContainer;
      // As with the other lookups, a failed cast here throws rather than breaking out, so the
      // missing-ID message covers only views that are absent, not views of the wrong type.
      ConstraintLayout viewsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewsContainer == null) {
        break missingId;
      }

      id = R.id.viewsDivider;
      View viewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewsDivider == null) {
        break missingId;
      }

      id = R.id.viewsDivider1;
      View viewsDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewsDivider1 == null) {
        break missingId;
      }

      id = R.id.viewsDivider2;
      // Last lookup; if every view up to this point was found, id is never read after the block.
      View viewsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewsDivider2 == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only now, after all children were found, so a layout whose
      // root is not a ScrollView gets as far as this line before it fails.
      return new FragmentInfoBinding((ScrollView) rootView, cdcType, couponView, discountParcelAmount,
          insuranceDeclare, insurancePrice, binding_orderDm, preDiscountParcelAmount, receiveTime,
          receiverAddress, sendAddress, speedPrice, tabCODNumber, tabChargedWeight, tabCodFee,
          tabCodTransferFee, tabCouponCode, tabFreightInsurance, tabFuelSurcharge,
          tabMaterialNumber, tabPackagingInsurance, tabParcelNumber, tabPriceDetail, tabPreArriveTime,
          tabProductType, tabSettlementCategory, tabSize, tabTotalPrice, tabType, tabTypeDetail,
          tabValue, tabWeight, tvDstName, tvDstPhone, tvExtraHint, tvSrcName, tvSrcPhone,
          viewsContainer, viewsDivider, viewsDivider1, viewsDivider2);
    }
    // Reached only by a break. For example, if cdc_type is absent, id still holds R.id.cdc_type
    // and getResourceName turns it into its full "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see one exception type for any missing required
    // view; the message names exactly one ID, the first one that failed in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
