/*
 * Binds the parcel record item, whose root is a LinearLayout rather than a ConstraintLayout. The
 * root holds nine children: seven TextViews, one CopyTextView and one plain View. The two inflate
 * overloads inflate the layout and pass it to bind. bind finds each child under the root in a
 * fixed order, throws at the first one it cannot find, and otherwise builds the binding through
 * the private constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecordPracelBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, which getRoot returns unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.delelteParcel; the name is used as it stands.
   */
  @NonNull
  public final TextView delelteParcel;

  /**
   * Matched by id only, so any View type in the layout satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CopyTextView parcelNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTap;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ItemRecordPracelBinding(@NonNull LinearLayout rootView, @NonNull TextView delelteParcel,
      @NonNull View line, @NonNull CopyTextView parcelNo, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTap, @NonNull TextView tvSubscribe, @NonNull TextView tvUserDetail,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.delelteParcel = delelteParcel;
    this.line = line;
    this.parcelNo = parcelNo;
    this.tvPrice = tvPrice;
    this.tvPriceTap = tvPriceTap;
    this.tvSubscribe = tvSubscribe;
    this.tvUserDetail = tvUserDetail;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPracelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are built for the root until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPracelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_record_pracel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPracelBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // If delelteParcel, line and parcelNo are found but tv_price is not, the break leaves id at
    // R.id.tv_price, and the message names tv_price even if later ids are missing too.
    missingId: {
      id = R.id.delelteParcel;
      TextView delelteParcel = ViewBindings.findChildViewById(rootView, id);
      if (delelteParcel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parcelNo;
      CopyTextView parcelNo = ViewBindings.findChildViewById(rootView, id);
      if (parcelNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tap;
      TextView tvPriceTap = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTap == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_user_detail;
      TextView tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups pass; a root that is not a LinearLayout fails this cast
      // with ClassCastException instead of the missing-view message.
      return new ItemRecordPracelBinding((LinearLayout) rootView, delelteParcel, line, parcelNo,
          tvPrice, tvPriceTap, tvSubscribe, tvUserDetail, tvUserName, tvUserPhone);
    }
    // Reached only through a break, so id is the first id in lookup order that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
