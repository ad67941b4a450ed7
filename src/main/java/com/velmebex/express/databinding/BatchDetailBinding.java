/*
 * Binds the batch-detail layout, whose root is a RelativeLayout, and exposes its required children
 * as final fields, including a nested binding for an included sub-layout. The inflate overloads
 * create the view tree and hand it to bind. bind resolves each child by ID in a fixed order,
 * null-checks each one and builds the binding only when all are present. The first missing ID
 * stops the process with an exception that names it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.express.freight.InsuranceLayout;
import com.velmebex.widget.input.ScrollEditText;
import com.velmebex.widget.speed.FreightTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and called only from bind, so any instance has every field set to a
 * view that was found.
 */
public final class BatchDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not a looked-up child but the view passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout aboutCod;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final TextView aboutItemTypeDetail;

  @NonNull
  public final TextView aboutPolicyRequireTips;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final UserTabView addressZoneSelector;

  /**
   * Nested binding built from the included view; that class's bind resolves its own children.
   */
  @NonNull
  public final ViewPackagingDamageInsuranceLayoutBinding batchOut;

  @NonNull
  public final AppCompatEditText cod;

  @NonNull
  public final Button confirm;

  @NonNull
  public final FreightTabLayout freightLayout;

  @NonNull
  public final InsuranceLayout insuranceLayout;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final ScrollEditText remarksInput;

  @NonNull
  public final TextView remarksInputNum;

  @NonNull
  public final ConstraintLayout remarksLayout;

  @NonNull
  public final TextView remarksTxt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDetailHintForOverWeight;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final FreightTabLayout vBatchDetailSpeed;

  private BatchDetailBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout aboutCod,
      @NonNull TextView aboutContent, @NonNull TextView aboutItemTypeDetail,
      @NonNull TextView aboutPolicyRequireTips, @NonNull AppCompatEditText addressInput,
      @NonNull UserTabView addressZoneSelector,
      @NonNull ViewPackagingDamageInsuranceLayoutBinding batchOut, @NonNull AppCompatEditText cod,
      @NonNull Button confirm, @NonNull FreightTabLayout freightLayout,
      @NonNull InsuranceLayout insuranceLayout, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText numberInput, @NonNull ScrollEditText remarksInput,
      @NonNull TextView remarksInputNum, @NonNull ConstraintLayout remarksLayout,
      @NonNull TextView remarksTxt, @NonNull TitleBar titleBar,
      @NonNull TextView tvDetailHintForOverWeight, @NonNull TextView tvSubjectExplain,
      @NonNull FreightTabLayout vBatchDetailSpeed) {
    this.rootView = rootView;
    this.aboutCod = aboutCod;
    this.aboutContent = aboutContent;
    this.aboutItemTypeDetail = aboutItemTypeDetail;
    this.aboutPolicyRequireTips = aboutPolicyRequireTips;
    this.addressInput = addressInput;
    this.addressZoneSelector = addressZoneSelector;
    this.batchOut = batchOut;
    this.cod = cod;
    this.confirm = confirm;
    this.freightLayout = freightLayout;
    this.insuranceLayout = insuranceLayout;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.remarksInput = remarksInput;
    this.remarksInputNum = remarksInputNum;
    this.remarksLayout = remarksLayout;
    this.remarksTxt = remarksTxt;
    this.titleBar = titleBar;
    this.tvDetailHintForOverWeight = tvDetailHintForOverWeight;
    this.tvSubjectExplain = tvSubjectExplain;
    this.vBatchDetailSpeed = vBatchDetailSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field, the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static BatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is false so that the inflated root, not the parent, is returned and attached by
    // hand below.
    View root = inflater.inflate(R.layout.batch_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before bind, so if a child is missing, the exception comes after the root
    // has already joined parent.
    return bind(root);
  }

  /**
   * Checks the children in declaration order and returns only a complete binding, never null.
   * rootView must be a RelativeLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static BatchDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error after the block names the child whose
    // lookup failed.
    int id;
    // Any break leaves this block and reaches the throw below; only the fully successful path
    // returns from inside.
    missingId: {
      id = R.id.about_cod;
      // findChildViewById searches below rootView and casts to the declared type through generic
      // inference. A view with this ID but of another class therefore fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout aboutCod = ViewBindings.findChildViewById(rootView, id);
      if (aboutCod == null) {
        break missingId;
      }

      id = R.id.about_content;
      TextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.about_item_type_detail;
      TextView aboutItemTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemTypeDetail == null) {
        break missingId;
      }

      id = R.id.about_policy_require_tips;
      TextView aboutPolicyRequireTips = ViewBindings.findChildViewById(rootView, id);
      if (aboutPolicyRequireTips == null) {
        break missingId;
      }

      id = R.id.addressInput;
      AppCompatEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressZoneSelector;
      UserTabView addressZoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressZoneSelector == null) {
        break missingId;
      }

      id = R.id.batch_out;
      View batch_out = ViewBindings.findChildViewById(rootView, id);
      // The include is null-checked like any other child, so a missing include reports batch_out.
      if (batch_out == null) {
        break missingId;
      }
      // The nested binding is built only after the include is found and before the remaining
      // lookups run.
      ViewPackagingDamageInsuranceLayoutBinding batchOut = ViewPackagingDamageInsuranceLayoutBinding.bind(batch_out);

      id = R.id.cod;
      AppCompatEditText cod = ViewBindings.findChildViewById(rootView, id);
      if (cod == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.freight_layout;
      FreightTabLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      InsuranceLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.numberInput;
      AppCompatEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.remarks_input;
      ScrollEditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.remarks_input_num;
      TextView remarksInputNum = ViewBindings.findChildViewById(rootView, id);
      if (remarksInputNum == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      ConstraintLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.remarks_txt;
      TextView remarksTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarksTxt == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDetailHintForOverWeight;
      TextView tvDetailHintForOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHintForOverWeight == null) {
        break missingId;
      }

      id = R.id.tv_subject_explain;
      TextView tvSubjectExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectExplain == null) {
        break missingId;
      }

      id = R.id.v_batch_detail_speed;
      FreightTabLayout vBatchDetailSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vBatchDetailSpeed == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The arguments follow the constructor's parameter
      // order.
      return new BatchDetailBinding((RelativeLayout) rootView, aboutCod, aboutContent,
          aboutItemTypeDetail, aboutPolicyRequireTips, addressInput, addressZoneSelector, batchOut,
          cod, confirm, freightLayout, insuranceLayout, nameInput, numberInput, remarksInput,
          remarksInputNum, remarksLayout, remarksTxt, titleBar, tvDetailHintForOverWeight,
          tvSubjectExplain, vBatchDetailSpeed);
    }
    // getResourceName returns the package:type/entry form. For example, if titleBar is absent but
    // every earlier child is present, the message ends with id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing child only, because later children are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
