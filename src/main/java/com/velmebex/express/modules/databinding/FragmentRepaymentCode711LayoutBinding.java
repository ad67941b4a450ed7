/*
 * Connects the fragment_repayment_code_711_layout resource to typed references for a
 * ConstraintLayout root and twenty-two descendant views. Either inflate overload inflates the
 * resource and passes the result to bind. bind looks up every id in a fixed order, and the first
 * absent one stops it and raises an exception naming that id. Only a fully resolved lookup reaches
 * the private constructor. The resulting binding is read through its final public fields, and
 * getRoot yields the view to display.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


/**
 * Every reference is final and set once by the private constructor, so a binding either holds all
 * twenty-three views or was never created.
 */
public final class FragmentRepaymentCode711LayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to ConstraintLayout, so the
   * layout's outer element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountTobePaid;

  @NonNull
  public final TextView amountTobePaidTxt;

  /**
   * Declared as TextView, like ivQrThree and ivQrTwo, so the layout must put a TextView or
   * subclass at these ids or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TextView ivQrOne;

  @NonNull
  public final TextView ivQrThree;

  @NonNull
  public final TextView ivQrTwo;

  @NonNull
  public final TextView l711Tips;

  @NonNull
  public final TextView payUseName;

  @NonNull
  public final TextView payUseNameTxt;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ConstraintLayout qrCodeTips;

  @NonNull
  public final TextView qrCodeUnUse;

  @NonNull
  public final TextView ref1;

  @NonNull
  public final TextView ref2;

  @NonNull
  public final TextView timeArrived711;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvQrOne;

  @NonNull
  public final TextView tvQrThree;

  @NonNull
  public final TextView tvQrTwo;

  /**
   * Typed as plain View, as are viewAdd3, viewCodeTop and viewName, so any view class at these ids
   * passes the type check.
   */
  @NonNull
  public final View viewAdd1;

  @NonNull
  public final View viewAdd3;

  @NonNull
  public final View viewCodeTop;

  @NonNull
  public final View viewName;

  /**
   * Reachable only from bind, which passes arguments in the same order as the fields are declared.
   */
  private FragmentRepaymentCode711LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTobePaid, @NonNull TextView amountTobePaidTxt,
      @NonNull TextView ivQrOne, @NonNull TextView ivQrThree, @NonNull TextView ivQrTwo,
      @NonNull TextView l711Tips, @NonNull TextView payUseName, @NonNull TextView payUseNameTxt,
      @NonNull ImageView qrCode, @NonNull ConstraintLayout qrCodeTips,
      @NonNull TextView qrCodeUnUse, @NonNull TextView ref1, @NonNull TextView ref2,
      @NonNull TextView timeArrived711, @NonNull TitleBar titleBar, @NonNull TextView tvQrOne,
      @NonNull TextView tvQrThree, @NonNull TextView tvQrTwo, @NonNull View viewAdd1,
      @NonNull View viewAdd3, @NonNull View viewCodeTop, @NonNull View viewName) {
    this.rootLayout = rootView;
    this.amountTobePaid = amountTobePaid;
    this.amountTobePaidTxt = amountTobePaidTxt;
    this.ivQrOne = ivQrOne;
    this.ivQrThree = ivQrThree;
    this.ivQrTwo = ivQrTwo;
    this.l711Tips = l711Tips;
    this.payUseName = payUseName;
    this.payUseNameTxt = payUseNameTxt;
    this.qrCode = qrCode;
    this.qrCodeTips = qrCodeTips;
    this.qrCodeUnUse = qrCodeUnUse;
    this.ref1 = ref1;
    this.ref2 = ref2;
    this.timeArrived711 = timeArrived711;
    this.titleBar = titleBar;
    this.tvQrOne = tvQrOne;
    this.tvQrThree = tvQrThree;
    this.tvQrTwo = tvQrTwo;
    this.viewAdd1 = viewAdd1;
    this.viewAdd3 = viewAdd3;
    this.viewCodeTop = viewCodeTop;
    this.viewName = viewName;
  }

  /**
   * Returns the exact object handed to bind, typed ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent; the root then gets no LayoutParams from its XML layout attributes
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentRepaymentCode711LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentCode711LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate LayoutParams; passing false keeps the
    // returned view the layout root, which bind requires, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_repayment_code_711_layout, parent, false);
    // Adds the root manually after inflation; calling with attachToParent true and a null parent
    // fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view checks apply to every inflated tree.
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a check fails control leaves the labelled block
   * with id still holding the id that was not found; later ids are never searched.
   */
  @NonNull
  public static FragmentRepaymentCode711LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.amount_tobe_paid;
      // findChildViewById returns null when no view under rootView has this id, and the null check
      // turns that into the exception below rather than a null field.
      TextView amountTobePaid = ViewBindings.findChildViewById(rootView, id);
      if (amountTobePaid == null) {
        break missingId;
      }

      id = R.id.amount_tobe_paid_txt;
      TextView amountTobePaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTobePaidTxt == null) {
        break missingId;
      }

      id = R.id.iv_qr_one;
      TextView ivQrOne = ViewBindings.findChildViewById(rootView, id);
      if (ivQrOne == null) {
        break missingId;
      }

      id = R.id.iv_qr_three;
      TextView ivQrThree = ViewBindings.findChildViewById(rootView, id);
      if (ivQrThree == null) {
        break missingId;
      }

      id = R.id.iv_qr_two;
      TextView ivQrTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivQrTwo == null) {
        break missingId;
      }

      id = R.id.l_711_tips;
      TextView l711Tips = ViewBindings.findChildViewById(rootView, id);
      if (l711Tips == null) {
        break missingId;
      }

      id = R.id.pay_use_name;
      TextView payUseName = ViewBindings.findChildViewById(rootView, id);
      if (payUseName == null) {
        break missingId;
      }

      id = R.id.pay_use_name_txt;
      TextView payUseNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (payUseNameTxt == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_tips;
      ConstraintLayout qrCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTips == null) {
        break missingId;
      }

      id = R.id.qr_code_un_use;
      TextView qrCodeUnUse = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeUnUse == null) {
        break missingId;
      }

      id = R.id.ref_1;
      TextView ref1 = ViewBindings.findChildViewById(rootView, id);
      if (ref1 == null) {
        break missingId;
      }

      id = R.id.ref_2;
      TextView ref2 = ViewBindings.findChildViewById(rootView, id);
      if (ref2 == null) {
        break missingId;
      }

      id = R.id.time_arrived_711;
      TextView timeArrived711 = ViewBindings.findChildViewById(rootView, id);
      if (timeArrived711 == null) {
        break missingId;
      }

      // Each binding searches only beneath its own root, so this id matching the one used by the
      // other binding causes no cross-lookup.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_qr_one;
      TextView tvQrOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQrOne == null) {
        break missingId;
      }

      id = R.id.tv_qr_three;
      TextView tvQrThree = ViewBindings.findChildViewById(rootView, id);
      if (tvQrThree == null) {
        break missingId;
      }

      id = R.id.tv_qr_two;
      TextView tvQrTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTwo == null) {
        break missingId;
      }

      id = R.id.view_add_1;
      View viewAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd1 == null) {
        break missingId;
      }

      id = R.id.view_add_3;
      View viewAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd3 == null) {
        break missingId;
      }

      id = R.id.view_code_top;
      View viewCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeTop == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRepaymentCode711LayoutBinding((ConstraintLayout) rootView, amountTobePaid,
          amountTobePaidTxt, ivQrOne, ivQrThree, ivQrTwo, l711Tips, payUseName, payUseNameTxt,
          qrCode, qrCodeTips, qrCodeUnUse, ref1, ref2, timeArrived711, titleBar, tvQrOne,
          tvQrThree, tvQrTwo, viewAdd1, viewAdd3, viewCodeTop, viewName);
    }
    // Turns the failing numeric id into its package:type/entry name; for example, if qr_code_tips
    // is absent but every earlier id exists, the message ends with the resource name for
    // qr_code_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
