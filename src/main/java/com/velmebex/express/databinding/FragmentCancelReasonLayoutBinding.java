/*
 * Binds R.layout.fragment_cancel_reason_layout, whose root is a LinearLayout, and gives typed,
 * non-null access to twelve of its child views. A caller either inflates the layout through one of
 * the inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID in a fixed order and calls the private constructor only after all of
 * them are found. Once built, the object does no further lookups, so getRoot and the public fields
 * always return the same views.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCancelReasonLayoutBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cancelHint;

  @NonNull
  public final ConstraintLayout clComplaintCourier;

  @NonNull
  public final AppCompatEditText complaintCourierInput;

  @NonNull
  public final TagFlowLayout complaintCourierRemark;

  @NonNull
  public final Placeholder complaintPlaceHolder;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final CheckedTextView ctvComplaintCourier;

  @NonNull
  public final AppCompatEditText otherReasonInput;

  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final RecyclerView reasonRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is private and, in the shown code, called only from bind once every lookup has returned
   * non-null, so no field of a built instance is null.
   */
  private FragmentCancelReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull TextView cancelHint, @NonNull ConstraintLayout clComplaintCourier,
      @NonNull AppCompatEditText complaintCourierInput,
      @NonNull TagFlowLayout complaintCourierRemark, @NonNull Placeholder complaintPlaceHolder,
      @NonNull AppCompatButton confirmBtn, @NonNull CheckedTextView ctvComplaintCourier,
      @NonNull AppCompatEditText otherReasonInput, @NonNull Placeholder placeHolder,
      @NonNull RecyclerView reasonRecyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelHint = cancelHint;
    this.clComplaintCourier = clComplaintCourier;
    this.complaintCourierInput = complaintCourierInput;
    this.complaintCourierRemark = complaintCourierRemark;
    this.complaintPlaceHolder = complaintPlaceHolder;
    this.confirmBtn = confirmBtn;
    this.ctvComplaintCourier = ctvComplaintCourier;
    this.otherReasonInput = otherReasonInput;
    this.placeHolder = placeHolder;
    this.reasonRecyclerView = reasonRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root and not
    // parent; parent, when given, only supplies layout params. Attaching is then done by addView,
    // so when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReasonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its resource ID in id, so a break leaves id naming the view that
    // was not found. For example, if bgView is found but cancelHint is not, id is R.id.cancelHint
    // when the block exits. The ten later lookups never run, and the exception message carries the
    // resource name of cancelHint.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancelHint;
      TextView cancelHint = ViewBindings.findChildViewById(rootView, id);
      if (cancelHint == null) {
        break missingId;
      }

      id = R.id.cl_complaint_courier;
      ConstraintLayout clComplaintCourier = ViewBindings.findChildViewById(rootView, id);
      if (clComplaintCourier == null) {
        break missingId;
      }

      id = R.id.complaint_courier_input;
      AppCompatEditText complaintCourierInput = ViewBindings.findChildViewById(rootView, id);
      if (complaintCourierInput == null) {
        break missingId;
      }

      id = R.id.complaint_courier_remark;
      TagFlowLayout complaintCourierRemark = ViewBindings.findChildViewById(rootView, id);
      if (complaintCourierRemark == null) {
        break missingId;
      }

      id = R.id.complaint_place_holder;
      Placeholder complaintPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (complaintPlaceHolder == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ctv_complaint_courier;
      CheckedTextView ctvComplaintCourier = ViewBindings.findChildViewById(rootView, id);
      if (ctvComplaintCourier == null) {
        break missingId;
      }

      id = R.id.otherReasonInput;
      AppCompatEditText otherReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonInput == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.reasonRecyclerView;
      RecyclerView reasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is reached only if all twelve lookups succeeded. The cast throws ClassCastException
      // if rootView is not a LinearLayout, even when every child was found.
      return new FragmentCancelReasonLayoutBinding((LinearLayout) rootView, bgView, cancelHint,
          clComplaintCourier, complaintCourierInput, complaintCourierRemark, complaintPlaceHolder,
          confirmBtn, ctvComplaintCourier, otherReasonInput, placeHolder, reasonRecyclerView,
          titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as it appears in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
