/*
 * Binds the item_my_parcel_info layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order and passes
 * them all to the private constructor. The object keeps only final references into that one tree
 * and has no other state. If the layout lacks any of the ids, bind throws a NullPointerException
 * naming that id instead of leaving a null field for callers to hit later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;
import com.hedgehog.ratingbar.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind.
 */
public final class ItemMyParcelInfoBinding implements ViewBinding {
  /**
   * Holds the same object as the view passed to bind, cast to ConstraintLayout, and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView ApplyCompensation;

  @NonNull
  public final LinearLayout CompensationLayout;

  @NonNull
  public final TextView Operation;

  @NonNull
  public final TextView ViewCompensation;

  /**
   * Typed as a plain View, so the lookup accepts any view class the layout places under this id.
   */
  @NonNull
  public final View Zhanwei;

  @NonNull
  public final RatingBar chooseStar;

  @NonNull
  public final ImageView creditPaySupported;

  @NonNull
  public final TextView dstName;

  @NonNull
  public final TextView dstPhone;

  @NonNull
  public final TextView dstProvince;

  /**
   * Also a plain View, so no cast beyond View is applied to whatever the layout holds under
   * evaluateLine.
   */
  @NonNull
  public final View evaluateLine;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupReceiptPreference;

  @NonNull
  public final ImageView ivReceiptPreference;

  @NonNull
  public final ConstraintLayout layoutReceiptPreference;

  @NonNull
  public final LinearLayout llToEvaluate;

  @NonNull
  public final TextView notReceiveParcel;

  @NonNull
  public final TextView parcelData;

  @NonNull
  public final CopyTextView parcelNumber;

  @NonNull
  public final TextView parcelState;

  @NonNull
  public final TextView priceAgain;

  @NonNull
  public final TextView toEvaluate;

  @NonNull
  public final TextView toSeeEvaluate;

  @NonNull
  public final TextView tvReceiptPreference;

  /**
   * Stores each reference without checks, since bind has already rejected every null. The
   * parameter order matches the call in bind, so adding a view means editing this signature and
   * that call together.
   */
  private ItemMyParcelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ApplyCompensation, @NonNull LinearLayout CompensationLayout,
      @NonNull TextView Operation, @NonNull TextView ViewCompensation, @NonNull View Zhanwei,
      @NonNull RatingBar chooseStar, @NonNull ImageView creditPaySupported,
      @NonNull TextView dstName, @NonNull TextView dstPhone, @NonNull TextView dstProvince,
      @NonNull View evaluateLine, @NonNull Group groupReceiptPreference,
      @NonNull ImageView ivReceiptPreference, @NonNull ConstraintLayout layoutReceiptPreference,
      @NonNull LinearLayout llToEvaluate, @NonNull TextView notReceiveParcel,
      @NonNull TextView parcelData, @NonNull CopyTextView parcelNumber,
      @NonNull TextView parcelState, @NonNull TextView priceAgain, @NonNull TextView toEvaluate,
      @NonNull TextView toSeeEvaluate, @NonNull TextView tvReceiptPreference) {
    this.root = rootView;
    this.ApplyCompensation = ApplyCompensation;
    this.CompensationLayout = CompensationLayout;
    this.Operation = Operation;
    this.ViewCompensation = ViewCompensation;
    this.Zhanwei = Zhanwei;
    this.chooseStar = chooseStar;
    this.creditPaySupported = creditPaySupported;
    this.dstName = dstName;
    this.dstPhone = dstPhone;
    this.dstProvince = dstProvince;
    this.evaluateLine = evaluateLine;
    this.groupReceiptPreference = groupReceiptPreference;
    this.ivReceiptPreference = ivReceiptPreference;
    this.layoutReceiptPreference = layoutReceiptPreference;
    this.llToEvaluate = llToEvaluate;
    this.notReceiveParcel = notReceiveParcel;
    this.parcelData = parcelData;
    this.parcelNumber = parcelNumber;
    this.parcelState = parcelState;
    this.priceAgain = priceAgain;
    this.toEvaluate = toEvaluate;
    this.toSeeEvaluate = toSeeEvaluate;
    this.tvReceiptPreference = tvReceiptPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyParcelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form for views going into a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyParcelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than
    // parent, while parent still supplies the root's LayoutParams; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_my_parcel_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyParcelInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // The checks run in a fixed order, so only the first absent view is reported: if both dstPhone
    // and parcelState are missing, the message names dstPhone.
    missingId: {
      // Ids with a leading underscore become capitalised fields, so _apply_compensation binds
      // ApplyCompensation.
      id = R.id._apply_compensation;
      // The result is cast to the local's declared type, so a view of another class under this id
      // throws ClassCastException here rather than breaking out; null passes the cast and reaches
      // the check below.
      TextView ApplyCompensation = ViewBindings.findChildViewById(rootView, id);
      if (ApplyCompensation == null) {
        break missingId;
      }

      id = R.id._compensation_layout;
      LinearLayout CompensationLayout = ViewBindings.findChildViewById(rootView, id);
      if (CompensationLayout == null) {
        break missingId;
      }

      id = R.id._operation;
      TextView Operation = ViewBindings.findChildViewById(rootView, id);
      if (Operation == null) {
        break missingId;
      }

      id = R.id._view_compensation;
      TextView ViewCompensation = ViewBindings.findChildViewById(rootView, id);
      if (ViewCompensation == null) {
        break missingId;
      }

      id = R.id._zhanwei;
      View Zhanwei = ViewBindings.findChildViewById(rootView, id);
      if (Zhanwei == null) {
        break missingId;
      }

      id = R.id.chooseStar;
      RatingBar chooseStar = ViewBindings.findChildViewById(rootView, id);
      if (chooseStar == null) {
        break missingId;
      }

      id = R.id.creditPaySupported;
      ImageView creditPaySupported = ViewBindings.findChildViewById(rootView, id);
      if (creditPaySupported == null) {
        break missingId;
      }

      id = R.id.dstName;
      TextView dstName = ViewBindings.findChildViewById(rootView, id);
      if (dstName == null) {
        break missingId;
      }

      id = R.id.dstPhone;
      TextView dstPhone = ViewBindings.findChildViewById(rootView, id);
      if (dstPhone == null) {
        break missingId;
      }

      id = R.id.dstProvince;
      TextView dstProvince = ViewBindings.findChildViewById(rootView, id);
      if (dstProvince == null) {
        break missingId;
      }

      id = R.id.evaluateLine;
      View evaluateLine = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLine == null) {
        break missingId;
      }

      id = R.id.group_receipt_preference;
      Group groupReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiptPreference == null) {
        break missingId;
      }

      id = R.id.iv_receipt_preference;
      ImageView ivReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptPreference == null) {
        break missingId;
      }

      id = R.id.layout_receipt_preference;
      // This nested ConstraintLayout is looked up by id like any other child and is a different
      // view from the root.
      ConstraintLayout layoutReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptPreference == null) {
        break missingId;
      }

      id = R.id.llToEvaluate;
      LinearLayout llToEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llToEvaluate == null) {
        break missingId;
      }

      id = R.id.not_receive_parcel;
      TextView notReceiveParcel = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveParcel == null) {
        break missingId;
      }

      id = R.id.parcelData;
      TextView parcelData = ViewBindings.findChildViewById(rootView, id);
      if (parcelData == null) {
        break missingId;
      }

      id = R.id.parcelNumber;
      // Checked against CopyTextView, so a plain TextView under parcelNumber fails with
      // ClassCastException.
      CopyTextView parcelNumber = ViewBindings.findChildViewById(rootView, id);
      if (parcelNumber == null) {
        break missingId;
      }

      id = R.id.parcelState;
      TextView parcelState = ViewBindings.findChildViewById(rootView, id);
      if (parcelState == null) {
        break missingId;
      }

      id = R.id.price_again;
      TextView priceAgain = ViewBindings.findChildViewById(rootView, id);
      if (priceAgain == null) {
        break missingId;
      }

      id = R.id.toEvaluate;
      TextView toEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (toEvaluate == null) {
        break missingId;
      }

      id = R.id.toSeeEvaluate;
      TextView toSeeEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (toSeeEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_receipt_preference;
      TextView tvReceiptPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPreference == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemMyParcelInfoBinding((ConstraintLayout) rootView, ApplyCompensation,
          CompensationLayout, Operation, ViewCompensation, Zhanwei, chooseStar, creditPaySupported,
          dstName, dstPhone, dstProvince, evaluateLine, groupReceiptPreference, ivReceiptPreference,
          layoutReceiptPreference, llToEvaluate, notReceiveParcel, parcelData, parcelNumber,
          parcelState, priceAgain, toEvaluate, toSeeEvaluate, tvReceiptPreference);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing dstPhone
    // gives a message ending in id/dstPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists when this throws, so callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
