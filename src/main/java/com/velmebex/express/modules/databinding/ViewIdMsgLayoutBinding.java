/*
 * Gives typed access to the views of one inflated view_id_msg_layout tree: the ConstraintLayout
 * root plus 27 child views, kept in final fields so callers skip repeated lookups. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or from bind directly when
 * the tree already exists. bind looks up each child by resource id in a fixed order. If every
 * lookup succeeds it hands all the views to the private constructor; at the first null it throws,
 * naming that id. After construction the fields never change which views they point to.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;


/**
 * Holds nothing but view references, so calling bind again on the same root gives a new object
 * that points at the same views.
 */
public final class ViewIdMsgLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * bind applies to whatever root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ClearImageEditText because bind assigns the lookup result to this type, so the layout
   * must declare detail_address with a compatible class or the assignment in bind fails with
   * ClassCastException; the same holds for idLaserId, idNumber, idThaiName and idThaiNameFirst.
   */
  @NonNull
  public final ClearImageEditText detailAddress;

  @NonNull
  public final TextView detailAddressTxt;

  @NonNull
  public final TextView idBirthday;

  @NonNull
  public final TextView idBirthdayTxt;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView idExpirationDate;

  @NonNull
  public final TextView idExpirationDateTxt;

  @NonNull
  public final ClearImageEditText idLaserId;

  @NonNull
  public final TextView idLaserIdTxt;

  @NonNull
  public final ClearImageEditText idNumber;

  @NonNull
  public final TextView idNumberTxt;

  @NonNull
  public final ClearImageEditText idThaiName;

  @NonNull
  public final ClearImageEditText idThaiNameFirst;

  @NonNull
  public final TextView idThaiNameFirstTxt;

  @NonNull
  public final TextView idThaiNameTxt;

  @NonNull
  public final TextView regionAddress;

  @NonNull
  public final TextView regionTxt;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sexTxt;

  /**
   * Typed as plain View, so the layout may use any view class for view_msg_1 and its seven sibling
   * ids, and callers reach only View members through these fields.
   */
  @NonNull
  public final View viewMsg1;

  @NonNull
  public final View viewMsg2;

  @NonNull
  public final View viewMsg22;

  @NonNull
  public final View viewMsg3;

  @NonNull
  public final View viewMsg4;

  @NonNull
  public final View viewMsg5;

  @NonNull
  public final View viewMsg6;

  @NonNull
  public final View viewMsg7;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * it is non-null.
   */
  private ViewIdMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearImageEditText detailAddress, @NonNull TextView detailAddressTxt,
      @NonNull TextView idBirthday, @NonNull TextView idBirthdayTxt, @NonNull TextView idCard,
      @NonNull TextView idExpirationDate, @NonNull TextView idExpirationDateTxt,
      @NonNull ClearImageEditText idLaserId, @NonNull TextView idLaserIdTxt,
      @NonNull ClearImageEditText idNumber, @NonNull TextView idNumberTxt,
      @NonNull ClearImageEditText idThaiName, @NonNull ClearImageEditText idThaiNameFirst,
      @NonNull TextView idThaiNameFirstTxt, @NonNull TextView idThaiNameTxt,
      @NonNull TextView regionAddress, @NonNull TextView regionTxt, @NonNull TextView sex,
      @NonNull TextView sexTxt, @NonNull View viewMsg1, @NonNull View viewMsg2,
      @NonNull View viewMsg22, @NonNull View viewMsg3, @NonNull View viewMsg4,
      @NonNull View viewMsg5, @NonNull View viewMsg6, @NonNull View viewMsg7) {
    // Each assignment stores a reference rather than a copy, so a change made through a field
    // (text, visibility) applies directly to the view in the displayed tree.
    this.rootView = rootView;
    this.detailAddress = detailAddress;
    this.detailAddressTxt = detailAddressTxt;
    this.idBirthday = idBirthday;
    this.idBirthdayTxt = idBirthdayTxt;
    this.idCard = idCard;
    this.idExpirationDate = idExpirationDate;
    this.idExpirationDateTxt = idExpirationDateTxt;
    this.idLaserId = idLaserId;
    this.idLaserIdTxt = idLaserIdTxt;
    this.idNumber = idNumber;
    this.idNumberTxt = idNumberTxt;
    this.idThaiName = idThaiName;
    this.idThaiNameFirst = idThaiNameFirst;
    this.idThaiNameFirstTxt = idThaiNameFirstTxt;
    this.idThaiNameTxt = idThaiNameTxt;
    this.regionAddress = regionAddress;
    this.regionTxt = regionTxt;
    this.sex = sex;
    this.sexTxt = sexTxt;
    this.viewMsg1 = viewMsg1;
    this.viewMsg2 = viewMsg2;
    this.viewMsg22 = viewMsg22;
    this.viewMsg3 = viewMsg3;
    this.viewMsg4 = viewMsg4;
    this.viewMsg5 = viewMsg5;
    this.viewMsg6 = viewMsg6;
    this.viewMsg7 = viewMsg7;
  }

  /**
   * Returns the same object bind received as its root, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the root tag
   * are not resolved against any parent; the caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewIdMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, while a non-null parent still lets it build matching layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.view_id_msg_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws here even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; any other class fails the
   * cast in the final constructor call, but only after every lookup has succeeded.
   */
  @NonNull
  public static ViewIdMsgLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A labeled block: a missing view breaks out past the return and falls through to the throw
    // below, so reaching the return means all 27 lookups succeeded.
    missingId: {
      id = R.id.detail_address;
      // Lookups run in a fixed order, so when several ids are absent only the first in this
      // sequence is reported; for example, with both detail_address and sex absent, the message
      // names detail_address.
      ClearImageEditText detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_txt;
      TextView detailAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTxt == null) {
        break missingId;
      }

      id = R.id.id_birthday;
      TextView idBirthday = ViewBindings.findChildViewById(rootView, id);
      if (idBirthday == null) {
        break missingId;
      }

      id = R.id.id_birthday_txt;
      TextView idBirthdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (idBirthdayTxt == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_expiration_date;
      TextView idExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (idExpirationDate == null) {
        break missingId;
      }

      id = R.id.id_expiration_date_txt;
      TextView idExpirationDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (idExpirationDateTxt == null) {
        break missingId;
      }

      id = R.id.id_laser_id;
      ClearImageEditText idLaserId = ViewBindings.findChildViewById(rootView, id);
      if (idLaserId == null) {
        break missingId;
      }

      id = R.id.id_laser_id_txt;
      TextView idLaserIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (idLaserIdTxt == null) {
        break missingId;
      }

      id = R.id.id_number;
      ClearImageEditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.id_number_txt;
      TextView idNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTxt == null) {
        break missingId;
      }

      id = R.id.id_thai_name;
      ClearImageEditText idThaiName = ViewBindings.findChildViewById(rootView, id);
      if (idThaiName == null) {
        break missingId;
      }

      id = R.id.id_thai_name_first;
      ClearImageEditText idThaiNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (idThaiNameFirst == null) {
        break missingId;
      }

      id = R.id.id_thai_name_first_txt;
      TextView idThaiNameFirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (idThaiNameFirstTxt == null) {
        break missingId;
      }

      id = R.id.id_thai_name_txt;
      TextView idThaiNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (idThaiNameTxt == null) {
        break missingId;
      }

      id = R.id.region_address;
      TextView regionAddress = ViewBindings.findChildViewById(rootView, id);
      if (regionAddress == null) {
        break missingId;
      }

      id = R.id.region_txt;
      TextView regionTxt = ViewBindings.findChildViewById(rootView, id);
      if (regionTxt == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_txt;
      TextView sexTxt = ViewBindings.findChildViewById(rootView, id);
      if (sexTxt == null) {
        break missingId;
      }

      // The last eight lookups assign to View, so for these ids the only possible failure is
      // absence, never a type mismatch.
      id = R.id.view_msg_1;
      View viewMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg1 == null) {
        break missingId;
      }

      id = R.id.view_msg_2;
      View viewMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg2 == null) {
        break missingId;
      }

      id = R.id.view_msg_2_2;
      View viewMsg22 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg22 == null) {
        break missingId;
      }

      id = R.id.view_msg_3;
      View viewMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg3 == null) {
        break missingId;
      }

      id = R.id.view_msg_4;
      View viewMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg4 == null) {
        break missingId;
      }

      id = R.id.view_msg_5;
      View viewMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg5 == null) {
        break missingId;
      }

      id = R.id.view_msg_6;
      View viewMsg6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg6 == null) {
        break missingId;
      }

      id = R.id.view_msg_7;
      View viewMsg7 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg7 == null) {
        break missingId;
      }

      // All 27 locals are non-null here; the ConstraintLayout cast is the last check that can
      // fail.
      return new ViewIdMsgLayoutBinding((ConstraintLayout) rootView, detailAddress, detailAddressTxt,
          idBirthday, idBirthdayTxt, idCard, idExpirationDate, idExpirationDateTxt, idLaserId,
          idLaserIdTxt, idNumber, idNumberTxt, idThaiName, idThaiNameFirst, idThaiNameFirstTxt,
          idThaiNameTxt, regionAddress, regionTxt, sex, sexTxt, viewMsg1, viewMsg2, viewMsg22,
          viewMsg3, viewMsg4, viewMsg5, viewMsg6, viewMsg7);
    }
    // getResourceName gives the package:type/entry form, so a missing id_card yields a message
    // ending in id/id_card rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching some other exception type won't
    // intercept it, and no partly built binding is returned because the constructor was never
    // reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
