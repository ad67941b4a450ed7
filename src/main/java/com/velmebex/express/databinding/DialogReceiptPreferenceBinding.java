/*
 * Binds the receipt-preference dialog layout to typed references for its eleven child views: text
 * views, two TagFlowLayout groups and an AppCompatEditText. Each inflate overload builds the view
 * tree from the layout resource and passes it to bind. bind looks up each child by id and calls
 * the private constructor only when all are present, so every public field of a built instance is
 * non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;

/**
 * A view binding class for the layout {@link R.layout#dialog_receipt_preference}.
 */
public final class DialogReceiptPreferenceBinding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot; only a ConstraintLayout root can be stored here,
   * because bind casts before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drpCallType;

  @NonNull
  public final TextView drpCancel;

  @NonNull
  public final TextView drpChildParcelTips;

  @NonNull
  public final TextView drpConfirm;

  /**
   * Typed as TagFlowLayout, so bind needs the view with this id to be that widget or a subclass of
   * it.
   */
  @NonNull
  public final TagFlowLayout drpFlCallType;

  @NonNull
  public final TagFlowLayout drpFlReceiveType;

  @NonNull
  public final TextView drpReceiveType;

  @NonNull
  public final TextView drpRemarks;

  /**
   * Typed as AppCompatEditText rather than TextView, so callers can use the editable-text API
   * without a cast.
   */
  @NonNull
  public final AppCompatEditText drpRemarksInput;

  @NonNull
  public final TextView drpRemarksInputNum;

  @NonNull
  public final TextView drpTitle;

  /**
   * Only bind calls this, passing views it has already null-checked in the same order as the
   * parameters.
   */
  private DialogReceiptPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drpCallType, @NonNull TextView drpCancel,
      @NonNull TextView drpChildParcelTips, @NonNull TextView drpConfirm,
      @NonNull TagFlowLayout drpFlCallType, @NonNull TagFlowLayout drpFlReceiveType,
      @NonNull TextView drpReceiveType, @NonNull TextView drpRemarks,
      @NonNull AppCompatEditText drpRemarksInput, @NonNull TextView drpRemarksInputNum,
      @NonNull TextView drpTitle) {
    this.rootView = rootView;
    this.drpCallType = drpCallType;
    this.drpCancel = drpCancel;
    this.drpChildParcelTips = drpChildParcelTips;
    this.drpConfirm = drpConfirm;
    this.drpFlCallType = drpFlCallType;
    this.drpFlReceiveType = drpFlReceiveType;
    this.drpReceiveType = drpReceiveType;
    this.drpRemarks = drpRemarks;
    this.drpRemarksInput = drpRemarksInput;
    this.drpRemarksInputNum = drpRemarksInputNum;
    this.drpTitle = drpTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below instead of by the inflater, so bind always receives the layout's
    // own root view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receipt_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in order, stopping at the first null. If only drp_title is absent, the
    // first ten succeed, id ends as R.id.drp_title, and that name appears in the exception.
    missingId: {
      id = R.id.drp_call_type;
      TextView drpCallType = ViewBindings.findChildViewById(rootView, id);
      if (drpCallType == null) {
        break missingId;
      }

      id = R.id.drp_cancel;
      TextView drpCancel = ViewBindings.findChildViewById(rootView, id);
      if (drpCancel == null) {
        break missingId;
      }

      id = R.id.drp_child_parcel_tips;
      TextView drpChildParcelTips = ViewBindings.findChildViewById(rootView, id);
      if (drpChildParcelTips == null) {
        break missingId;
      }

      id = R.id.drp_confirm;
      TextView drpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (drpConfirm == null) {
        break missingId;
      }

      id = R.id.drp_fl_call_type;
      TagFlowLayout drpFlCallType = ViewBindings.findChildViewById(rootView, id);
      if (drpFlCallType == null) {
        break missingId;
      }

      id = R.id.drp_fl_receive_type;
      TagFlowLayout drpFlReceiveType = ViewBindings.findChildViewById(rootView, id);
      if (drpFlReceiveType == null) {
        break missingId;
      }

      id = R.id.drp_receive_type;
      TextView drpReceiveType = ViewBindings.findChildViewById(rootView, id);
      if (drpReceiveType == null) {
        break missingId;
      }

      id = R.id.drp_remarks;
      TextView drpRemarks = ViewBindings.findChildViewById(rootView, id);
      if (drpRemarks == null) {
        break missingId;
      }

      id = R.id.drp_remarks_input;
      AppCompatEditText drpRemarksInput = ViewBindings.findChildViewById(rootView, id);
      if (drpRemarksInput == null) {
        break missingId;
      }

      id = R.id.drp_remarks_input_num;
      TextView drpRemarksInputNum = ViewBindings.findChildViewById(rootView, id);
      if (drpRemarksInputNum == null) {
        break missingId;
      }

      id = R.id.drp_title;
      TextView drpTitle = ViewBindings.findChildViewById(rootView, id);
      if (drpTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogReceiptPreferenceBinding((ConstraintLayout) rootView, drpCallType,
          drpCancel, drpChildParcelTips, drpConfirm, drpFlCallType, drpFlReceiveType,
          drpReceiveType, drpRemarks, drpRemarksInput, drpRemarksInputNum, drpTitle);
    }
    // Turns the int id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
