/*
 * Holds typed references to a fixed set of views in the fragment_fill layout, so callers read
 * fields instead of searching the hierarchy themselves. inflate builds the layout from resources
 * and hands its root to bind. bind looks up each required ID in turn and wraps five included
 * layouts in their own binding objects. It then passes everything to the private constructor. If
 * any lookup returns null, bind stops and throws, so a constructed instance never has a null
 * field.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.express.coupon.CouponLayout;
import com.velmebex.express.freight.InsuranceLayout;
import com.velmebex.widget.contacts.NewContactsView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.speed.FreightTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every field is
 * final and assigned once, in the constructor.
 */
public final class FragmentFillBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind sets it to the view it was given, cast to LinearLayout,
   * rather than looking it up by ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final UserTabView cdcType;

  @NonNull
  public final ClearImageEditText codInput;

  @NonNull
  public final UserTabView codView;

  @NonNull
  public final CouponLayout coupon;

  @NonNull
  public final NewContactsView deliverContact;

  @NonNull
  public final TitleBar fillTitle;

  @NonNull
  public final FreightTabLayout freightLayout;

  @NonNull
  public final TextView fuelSurchargeAmount;

  /**
   * Nested binding for an included layout; its own fields reach that layout's children. The same
   * pattern holds for includeCogs, includeMethod, includePackagingDamageInsurance and
   * layoutComplexFee.
   */
  @NonNull
  public final ViewBigDealLayoutBinding includeBigDealIn;

  @NonNull
  public final ViewCogsAmountLayoutBinding includeCogs;

  @NonNull
  public final ViewDeliveryMethodBinding includeMethod;

  @NonNull
  public final ViewPackagingDamageInsuranceLayoutBinding includePackagingDamageInsurance;

  @NonNull
  public final InsuranceLayout insuranceLayout;

  @NonNull
  public final UserTabView insuredView;

  @NonNull
  public final LayoutFeeEstimateBinding layoutComplexFee;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final NewContactsView receiverContact;

  /**
   * Same object as rootLayout: bind passes the cast root view for both, so no separate child view
   * is looked up for this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvCodPrice;

  @NonNull
  public final TextView tvCodTransFee;

  @NonNull
  public final TextView tvCouponFee;

  @NonNull
  public final TextView tvDamage;

  @NonNull
  public final TextView tvExtraHint;

  @NonNull
  public final TextView tvFlashCareFee;

  @NonNull
  public final TextView tvHintDelivery;

  @NonNull
  public final TextView tvHintForOverWeight;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvSpecialInfo;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvfreightInsurance;

  @NonNull
  public final UserTabView typeAndWeight;

  @NonNull
  public final FreightTabLayout vFragmentFillSpeed;

  /**
   * Private so instances only come from bind, which passes no null argument. Arguments arrive in
   * the same order as the field declarations.
   */
  private FragmentFillBinding(@NonNull LinearLayout rootLayout, @NonNull UserTabView cdcType,
      @NonNull ClearImageEditText codInput, @NonNull UserTabView codView,
      @NonNull CouponLayout coupon, @NonNull NewContactsView deliverContact,
      @NonNull TitleBar fillTitle, @NonNull FreightTabLayout freightLayout,
      @NonNull TextView fuelSurchargeAmount, @NonNull ViewBigDealLayoutBinding includeBigDealIn,
      @NonNull ViewCogsAmountLayoutBinding includeCogs, @NonNull ViewDeliveryMethodBinding includeMethod,
      @NonNull ViewPackagingDamageInsuranceLayoutBinding includePackagingDamageInsurance,
      @NonNull InsuranceLayout insuranceLayout, @NonNull UserTabView insuredView,
      @NonNull LayoutFeeEstimateBinding layoutComplexFee, @NonNull LinearLayout llCod,
      @NonNull NewContactsView receiverContact, @NonNull LinearLayout rootView,
      @NonNull TextView tvBasePrice, @NonNull TextView tvCodPrice, @NonNull TextView tvCodTransFee,
      @NonNull TextView tvCouponFee, @NonNull TextView tvDamage, @NonNull TextView tvExtraHint,
      @NonNull TextView tvFlashCareFee, @NonNull TextView tvHintDelivery,
      @NonNull TextView tvHintForOverWeight, @NonNull TextView tvInsurance,
      @NonNull TextView tvSpecialInfo, @NonNull TextView tvSpeed,
      @NonNull TextView tvSubjectExplain, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvfreightInsurance, @NonNull UserTabView typeAndWeight,
      @NonNull FreightTabLayout vFragmentFillSpeed) {
    this.rootLayout = rootLayout;
    this.cdcType = cdcType;
    this.codInput = codInput;
    this.codView = codView;
    this.coupon = coupon;
    this.deliverContact = deliverContact;
    this.fillTitle = fillTitle;
    this.freightLayout = freightLayout;
    this.fuelSurchargeAmount = fuelSurchargeAmount;
    this.includeBigDealIn = includeBigDealIn;
    this.includeCogs = includeCogs;
    this.includeMethod = includeMethod;
    this.includePackagingDamageInsurance = includePackagingDamageInsurance;
    this.insuranceLayout = insuranceLayout;
    this.insuredView = insuredView;
    this.layoutComplexFee = layoutComplexFee;
    this.llCod = llCod;
    this.receiverContact = receiverContact;
    this.rootView = rootView;
    this.tvBasePrice = tvBasePrice;
    this.tvCodPrice = tvCodPrice;
    this.tvCodTransFee = tvCodTransFee;
    this.tvCouponFee = tvCouponFee;
    this.tvDamage = tvDamage;
    this.tvExtraHint = tvExtraHint;
    this.tvFlashCareFee = tvFlashCareFee;
    this.tvHintDelivery = tvHintDelivery;
    this.tvHintForOverWeight = tvHintForOverWeight;
    this.tvInsurance = tvInsurance;
    this.tvSpecialInfo = tvSpecialInfo;
    this.tvSpeed = tvSpeed;
    this.tvSubjectExplain = tvSubjectExplain;
    this.tvTotalPrice = tvTotalPrice;
    this.tvfreightInsurance = tvfreightInsurance;
    this.typeAndWeight = typeAndWeight;
    this.vFragmentFillSpeed = vFragmentFillSpeed;
  }

  /**
   * Returns the layout root rather than any child; with attachToParent false, this is the view the
   * caller still has to add to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_fill, parent, false);
    // Attaching happens here instead of in inflate; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was absent.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and only the return at
    // its end produces an instance.
    missingId: {
      id = R.id.cdc_type;
      // Each lookup searches below rootView for the ID and casts the result to the declared type.
      // A view of another class fails with ClassCastException at the assignment, and null means no
      // such view exists.
      UserTabView cdcType = ViewBindings.findChildViewById(rootView, id);
      if (cdcType == null) {
        break missingId;
      }

      id = R.id.codInput;
      ClearImageEditText codInput = ViewBindings.findChildViewById(rootView, id);
      if (codInput == null) {
        break missingId;
      }

      id = R.id.codView;
      UserTabView codView = ViewBindings.findChildViewById(rootView, id);
      if (codView == null) {
        break missingId;
      }

      id = R.id.coupon;
      CouponLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.deliverContact;
      NewContactsView deliverContact = ViewBindings.findChildViewById(rootView, id);
      if (deliverContact == null) {
        break missingId;
      }

      id = R.id.fill_title;
      TitleBar fillTitle = ViewBindings.findChildViewById(rootView, id);
      if (fillTitle == null) {
        break missingId;
      }

      id = R.id.freight_layout;
      FreightTabLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.fuel_surcharge_amount;
      TextView fuelSurchargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (fuelSurchargeAmount == null) {
        break missingId;
      }

      id = R.id.include_big_deal_in;
      // Included layouts are fetched as plain Views, then their root is handed to the nested
      // binding class's bind so the field exposes that layout's children.
      View includeBigDealIn = ViewBindings.findChildViewById(rootView, id);
      if (includeBigDealIn == null) {
        break missingId;
      }
      ViewBigDealLayoutBinding binding_includeBigDealIn = ViewBigDealLayoutBinding.bind(includeBigDealIn);

      id = R.id.include_cogs;
      View includeCogs = ViewBindings.findChildViewById(rootView, id);
      if (includeCogs == null) {
        break missingId;
      }
      ViewCogsAmountLayoutBinding binding_includeCogs = ViewCogsAmountLayoutBinding.bind(includeCogs);

      id = R.id.include_method;
      View includeMethod = ViewBindings.findChildViewById(rootView, id);
      if (includeMethod == null) {
        break missingId;
      }
      ViewDeliveryMethodBinding binding_includeMethod = ViewDeliveryMethodBinding.bind(includeMethod);

      id = R.id.include_packaging_damage_insurance;
      View includePackagingDamageInsurance = ViewBindings.findChildViewById(rootView, id);
      if (includePackagingDamageInsurance == null) {
        break missingId;
      }
      ViewPackagingDamageInsuranceLayoutBinding binding_includePackagingDamageInsurance = ViewPackagingDamageInsuranceLayoutBinding.bind(includePackagingDamageInsurance);

      id = R.id.insurance_layout;
      InsuranceLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insuredView;
      UserTabView insuredView = ViewBindings.findChildViewById(rootView, id);
      if (insuredView == null) {
        break missingId;
      }

      // The ID layout_complex_fee is bound through LayoutFeeEstimateBinding; ID and class names
      // differ, so trace this view in the layout by its ID.
      id = R.id.layout_complex_fee;
      View layoutComplexFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplexFee == null) {
        break missingId;
      }
      LayoutFeeEstimateBinding binding_layoutComplexFee = LayoutFeeEstimateBinding.bind(layoutComplexFee);

      id = R.id.llCod;
      LinearLayout llCod = ViewBindings.findChildViewById(rootView, id);
      if (llCod == null) {
        break missingId;
      }

      id = R.id.receiverContact;
      NewContactsView receiverContact = ViewBindings.findChildViewById(rootView, id);
      if (receiverContact == null) {
        break missingId;
      }

      // Casts the root for the rootView field. A root that is not a LinearLayout throws
      // ClassCastException here: only after the lookups above have succeeded, and before the ones
      // below run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvBasePrice;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tvCodPrice;
      TextView tvCodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCodPrice == null) {
        break missingId;
      }

      id = R.id.tvCodTransFee;
      TextView tvCodTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCodTransFee == null) {
        break missingId;
      }

      id = R.id.tvCouponFee;
      TextView tvCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFee == null) {
        break missingId;
      }

      id = R.id.tvDamage;
      TextView tvDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvDamage == null) {
        break missingId;
      }

      id = R.id.tvExtraHint;
      TextView tvExtraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHint == null) {
        break missingId;
      }

      id = R.id.tvFlashCareFee;
      TextView tvFlashCareFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashCareFee == null) {
        break missingId;
      }

      // Field names drop underscores from IDs and capitalise the next letter, so tvHint_delivery
      // becomes tvHintDelivery, as tv_special_info becomes tvSpecialInfo.
      id = R.id.tvHint_delivery;
      TextView tvHintDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDelivery == null) {
        break missingId;
      }

      id = R.id.tvHintForOverWeight;
      TextView tvHintForOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHintForOverWeight == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_special_info;
      TextView tvSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialInfo == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subject_explain;
      TextView tvSubjectExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectExplain == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvfreightInsurance;
      TextView tvfreightInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvfreightInsurance == null) {
        break missingId;
      }

      id = R.id.typeAndWeight;
      UserTabView typeAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (typeAndWeight == null) {
        break missingId;
      }

      // Last required view. Making another view required needs a lookup in this block, a matching
      // constructor parameter in the same position, and a field.
      id = R.id.v_fragment_fill_speed;
      FreightTabLayout vFragmentFillSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentFillSpeed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootLayout, and root
      // fills rootView, so both refer to one object.
      return new FragmentFillBinding((LinearLayout) rootView, cdcType, codInput, codView, coupon,
          deliverContact, fillTitle, freightLayout, fuelSurchargeAmount, binding_includeBigDealIn,
          binding_includeCogs, binding_includeMethod, binding_includePackagingDamageInsurance,
          insuranceLayout, insuredView, binding_layoutComplexFee, llCod, receiverContact, root,
          tvBasePrice, tvCodPrice, tvCodTransFee, tvCouponFee, tvDamage, tvExtraHint,
          tvFlashCareFee, tvHintDelivery, tvHintForOverWeight, tvInsurance, tvSpecialInfo, tvSpeed,
          tvSubjectExplain, tvTotalPrice, tvfreightInsurance, typeAndWeight, vFragmentFillSpeed);
    }
    // getResourceName turns the failed ID into its full resource name, in package:id/name form, so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required ID is reported here as NullPointerException, before any field
    // could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
