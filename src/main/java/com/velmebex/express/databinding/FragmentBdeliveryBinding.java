/*
 * Inflates the R.layout.fragment_bdelivery layout and holds typed references to its LinearLayout
 * root and 29 public fields: 28 child views and one nested AddressCardBinding. Control runs from
 * either inflate overload through LayoutInflater, optionally onto a parent, and then into bind.
 * bind looks up each required id in a fixed order and hands every reference to the private
 * constructor. All fields are final and set once, so a binding stays tied to the single view tree
 * it was built from. Callers read the public fields directly and use getRoot() as the view to
 * display.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.NewContactsView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * The constructor is private, so bind is the only way an instance comes into being, and it runs
 * only after every lookup has succeeded.
 */
public final class FragmentBdeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose covariant LinearLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView codFee;

  @NonNull
  public final TextView codTransferPrice;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final NewContactsView deliverContact;

  @NonNull
  public final LinearLayout deliverContainer;

  @NonNull
  public final UserTabView deliverTime;

  @NonNull
  public final UserTabView deliveryInfo;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView insurancePrice;

  /**
   * Typed as plain View, so whatever view class the layout places under R.id.maginView is accepted
   * by bind.
   */
  @NonNull
  public final View maginView;

  @NonNull
  public final UserTabView materialView;

  @NonNull
  public final TextView opdInsurePrice;

  @NonNull
  public final LinearLayout parcelList;

  /**
   * Held as a nested binding rather than a view; its root is the view found under
   * R.id.reciverDisplay, which bind wraps with AddressCardBinding.bind.
   */
  @NonNull
  public final AddressCardBinding reciverDisplay;

  @NonNull
  public final UserTabView remarksView;

  @NonNull
  public final TextView speedPrice;

  @NonNull
  public final ImageView startFill;

  @NonNull
  public final Button submitOrder;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totoalMaterialPrice;

  @NonNull
  public final TextView tvCouponFee;

  @NonNull
  public final TextView tvHintForOverWeight;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final UserTabView voucherView;

  /**
   * Stores arguments without checking them; non-null values are guaranteed only because bind exits
   * through the exception path before reaching the constructor if any lookup returns null.
   */
  private FragmentBdeliveryBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull CheckBox agreementCheck, @NonNull TextView codFee,
      @NonNull TextView codTransferPrice, @NonNull TextView couponPrice,
      @NonNull NewContactsView deliverContact, @NonNull LinearLayout deliverContainer,
      @NonNull UserTabView deliverTime, @NonNull UserTabView deliveryInfo,
      @NonNull TextView freightPrice, @NonNull TextView insurancePrice, @NonNull View maginView,
      @NonNull UserTabView materialView, @NonNull TextView opdInsurePrice,
      @NonNull LinearLayout parcelList, @NonNull AddressCardBinding reciverDisplay,
      @NonNull UserTabView remarksView, @NonNull TextView speedPrice, @NonNull ImageView startFill,
      @NonNull Button submitOrder, @NonNull TextView textView, @NonNull TitleBar titleBar,
      @NonNull TextView totalPrice, @NonNull TextView totoalMaterialPrice,
      @NonNull TextView tvCouponFee, @NonNull TextView tvHintForOverWeight,
      @NonNull TextView tvSubjectExplain, @NonNull TextView tvTotalPrice,
      @NonNull UserTabView voucherView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementCheck = agreementCheck;
    this.codFee = codFee;
    this.codTransferPrice = codTransferPrice;
    this.couponPrice = couponPrice;
    this.deliverContact = deliverContact;
    this.deliverContainer = deliverContainer;
    this.deliverTime = deliverTime;
    this.deliveryInfo = deliveryInfo;
    this.freightPrice = freightPrice;
    this.insurancePrice = insurancePrice;
    this.maginView = maginView;
    this.materialView = materialView;
    this.opdInsurePrice = opdInsurePrice;
    this.parcelList = parcelList;
    this.reciverDisplay = reciverDisplay;
    this.remarksView = remarksView;
    this.speedPrice = speedPrice;
    this.startFill = startFill;
    this.submitOrder = submitOrder;
    this.textView = textView;
    this.titleBar = titleBar;
    this.totalPrice = totalPrice;
    this.totoalMaterialPrice = totoalMaterialPrice;
    this.tvCouponFee = tvCouponFee;
    this.tvHintForOverWeight = tvHintForOverWeight;
    this.tvSubjectExplain = tvSubjectExplain;
    this.tvTotalPrice = tvTotalPrice;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBdeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned tree is detached and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBdeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done separately by addView. When attachToParent is true, parent must be
    // non-null, otherwise the addView call on the next lines fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bdelivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBdeliveryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Any break exits this labeled block past the return and falls through to the error path, with
    // id still holding the resource id whose lookup failed.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The result is cast at the assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.codFee;
      TextView codFee = ViewBindings.findChildViewById(rootView, id);
      if (codFee == null) {
        break missingId;
      }

      id = R.id.cod_transfer_price;
      TextView codTransferPrice = ViewBindings.findChildViewById(rootView, id);
      if (codTransferPrice == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.deliverContact;
      NewContactsView deliverContact = ViewBindings.findChildViewById(rootView, id);
      if (deliverContact == null) {
        break missingId;
      }

      id = R.id.deliverContainer;
      LinearLayout deliverContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverContainer == null) {
        break missingId;
      }

      id = R.id.deliverTime;
      UserTabView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      UserTabView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.freight_price;
      TextView freightPrice = ViewBindings.findChildViewById(rootView, id);
      if (freightPrice == null) {
        break missingId;
      }

      id = R.id.insurance_price;
      TextView insurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
        break missingId;
      }

      id = R.id.maginView;
      // Because the target type is View, this lookup can fail only on absence, never on the view's
      // class.
      View maginView = ViewBindings.findChildViewById(rootView, id);
      if (maginView == null) {
        break missingId;
      }

      id = R.id.materialView;
      UserTabView materialView = ViewBindings.findChildViewById(rootView, id);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.opd_insure_price;
      TextView opdInsurePrice = ViewBindings.findChildViewById(rootView, id);
      if (opdInsurePrice == null) {
        break missingId;
      }

      id = R.id.parcelList;
      LinearLayout parcelList = ViewBindings.findChildViewById(rootView, id);
      if (parcelList == null) {
        break missingId;
      }

      id = R.id.reciverDisplay;
      View reciverDisplay = ViewBindings.findChildViewById(rootView, id);
      if (reciverDisplay == null) {
        break missingId;
      }
      // The nested view is wrapped here, between the reciverDisplay and remarksView lookups.
      // Whatever AddressCardBinding.bind raises therefore surfaces before any later id in this
      // method is checked.
      AddressCardBinding binding_reciverDisplay = AddressCardBinding.bind(reciverDisplay);

      id = R.id.remarksView;
      UserTabView remarksView = ViewBindings.findChildViewById(rootView, id);
      if (remarksView == null) {
        break missingId;
      }

      id = R.id.speed_price;
      TextView speedPrice = ViewBindings.findChildViewById(rootView, id);
      if (speedPrice == null) {
        break missingId;
      }

      id = R.id.start_fill;
      ImageView startFill = ViewBindings.findChildViewById(rootView, id);
      if (startFill == null) {
        break missingId;
      }

      id = R.id.submitOrder;
      Button submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totoalMaterialPrice;
      TextView totoalMaterialPrice = ViewBindings.findChildViewById(rootView, id);
      if (totoalMaterialPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponFee;
      TextView tvCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFee == null) {
        break missingId;
      }

      id = R.id.tvHintForOverWeight;
      TextView tvHintForOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHintForOverWeight == null) {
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

      id = R.id.voucherView;
      UserTabView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here, even though every child was found.
      return new FragmentBdeliveryBinding((LinearLayout) rootView, agreement, agreementCheck,
          codFee, codTransferPrice, couponPrice, deliverContact, deliverContainer, deliverTime,
          deliveryInfo, freightPrice, insurancePrice, maginView, materialView, opdInsurePrice,
          parcelList, binding_reciverDisplay, remarksView, speedPrice, startFill, submitOrder,
          textView, titleBar, totalPrice, totoalMaterialPrice, tvCouponFee, tvHintForOverWeight,
          tvSubjectExplain, tvTotalPrice, voucherView);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if only
    // agreementCheck is absent, id equals R.id.agreementCheck and the message ends with the app
    // package followed by :id/agreementCheck.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name rather than returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
