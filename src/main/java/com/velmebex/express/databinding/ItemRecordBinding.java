/*
 * Binds the record item layout, a ConstraintLayout root holding eighteen children. Among them are
 * a RecyclerView, a RatingBar, four DisplayTabView items and a nested card layout. bind looks up
 * each child in a fixed order and breaks out at the first one that is missing. The card container
 * is handled differently: its found view is passed to PackageShadowCardBinding.bind, and the
 * returned nested binding is stored in place of the raw view. Both inflate overloads end in bind,
 * and the private constructor only stores what bind found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.DisplayTabView;
import com.hedgehog.ratingbar.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id._phone; the field name is used as it stands.
   */
  @NonNull
  public final RecyclerView Phone;

  /**
   * Holds a binding, not a View: its root is the view found under R.id.card_container, and that
   * card's children are reached through it.
   */
  @NonNull
  public final PackageShadowCardBinding cardContainer;

  @NonNull
  public final RatingBar chooseStar;

  @NonNull
  public final DisplayTabView couponView;

  @NonNull
  public final ImageView courierInfo;

  /**
   * Plain View fields such as this one and modifyline are matched by id only, so any View type in
   * the layout satisfies them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llToEvaluate;

  @NonNull
  public final View modifyline;

  @NonNull
  public final DisplayTabView parcelNumber;

  @NonNull
  public final DisplayTabView pickupAddress;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView toEvaluate;

  @NonNull
  public final TextView toSeeEvaluate;

  @NonNull
  public final DisplayTabView totalPrice;

  @NonNull
  public final TextView tvCancelTask;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes every found view or nested binding in
   * field order.
   */
  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView Phone,
      @NonNull PackageShadowCardBinding cardContainer, @NonNull RatingBar chooseStar,
      @NonNull DisplayTabView couponView, @NonNull ImageView courierInfo, @NonNull View line,
      @NonNull LinearLayout llState, @NonNull LinearLayout llToEvaluate,
      @NonNull View modifyline, @NonNull DisplayTabView parcelNumber,
      @NonNull DisplayTabView pickupAddress, @NonNull TextView submitTime,
      @NonNull TextView toEvaluate, @NonNull TextView toSeeEvaluate,
      @NonNull DisplayTabView totalPrice, @NonNull TextView tvCancelTask,
      @NonNull TextView tvModify, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.Phone = Phone;
    this.cardContainer = cardContainer;
    this.chooseStar = chooseStar;
    this.couponView = couponView;
    this.courierInfo = courierInfo;
    this.line = line;
    this.llState = llState;
    this.llToEvaluate = llToEvaluate;
    this.modifyline = modifyline;
    this.parcelNumber = parcelNumber;
    this.pickupAddress = pickupAddress;
    this.submitTime = submitTime;
    this.toEvaluate = toEvaluate;
    this.toSeeEvaluate = toSeeEvaluate;
    this.totalPrice = totalPrice;
    this.tvCancelTask = tvCancelTask;
    this.tvModify = tvModify;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, so the root's layout_
    // attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // Each break leaves id at the lookup that failed. For example, if _phone and card_container
    // are found but chooseStar is not, id is R.id.chooseStar when the break runs, so the message
    // names chooseStar even if later ids are also missing.
    missingId: {
      id = R.id._phone;
      RecyclerView Phone = ViewBindings.findChildViewById(rootView, id);
      if (Phone == null) {
        break missingId;
      }

      id = R.id.card_container;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as the card view is found, before the remaining
      // lookups, and it is given only that card view as its root.
      PackageShadowCardBinding binding_cardContainer = PackageShadowCardBinding.bind(cardContainer);

      id = R.id.chooseStar;
      RatingBar chooseStar = ViewBindings.findChildViewById(rootView, id);
      if (chooseStar == null) {
        break missingId;
      }

      id = R.id.couponView;
      DisplayTabView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.courierInfo;
      ImageView courierInfo = ViewBindings.findChildViewById(rootView, id);
      if (courierInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llToEvaluate;
      LinearLayout llToEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llToEvaluate == null) {
        break missingId;
      }

      id = R.id.modifyline;
      View modifyline = ViewBindings.findChildViewById(rootView, id);
      if (modifyline == null) {
        break missingId;
      }

      id = R.id.parcelNumber;
      DisplayTabView parcelNumber = ViewBindings.findChildViewById(rootView, id);
      if (parcelNumber == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      DisplayTabView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.submitTime;
      TextView submitTime = ViewBindings.findChildViewById(rootView, id);
      if (submitTime == null) {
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

      id = R.id.totalPrice;
      DisplayTabView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvCancelTask;
      TextView tvCancelTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTask == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups pass; binding_cardContainer fills the
      // cardContainer slot, and the cast to ConstraintLayout happens last.
      return new ItemRecordBinding((ConstraintLayout) rootView, Phone, binding_cardContainer,
          chooseStar, couponView, courierInfo, line, llState, llToEvaluate, modifyline,
          parcelNumber, pickupAddress, submitTime, toEvaluate, toSeeEvaluate, totalPrice,
          tvCancelTask, tvModify, tvStatus);
    }
    // id still holds the lookup that failed; getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
