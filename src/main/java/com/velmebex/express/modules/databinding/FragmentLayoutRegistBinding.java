/*
 * Holds typed references to the fifteen required child views of the fragment_layout_regist layout
 * and to its root, which here is a LinearLayout, not a ConstraintLayout. Callers either inflate
 * the layout, which creates the view tree and passes it to bind, or call bind on an existing view.
 * bind looks up the ids one at a time in a fixed order, stops at the first one that is absent, and
 * reports that id by name in a NullPointerException. Only when all fifteen views are found does it
 * call the private constructor, so every public field of a built instance is non-null and final.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.code.ImageCodeInputView;
import com.velmebex.widget.code.SmsCodeInputView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentLayoutRegistBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearImageEditText confirmInputPass;

  @NonNull
  public final ConstraintLayout confirmPass;

  @NonNull
  public final ImageCodeInputView imageCodeInput;

  @NonNull
  public final ClearImageEditText inputPass;

  /**
   * AppCompatCheckBox is a subclass of CheckBox, so this field still offers the CheckBox
   * checked-state API.
   */
  @NonNull
  public final AppCompatCheckBox ivPwdEye;

  @NonNull
  public final AppCompatCheckBox ivSurePwdEye;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ConstraintLayout loginPass;

  @NonNull
  public final ClearImageEditText mobileInput;

  @NonNull
  public final ClearImageEditText referenceMobileInput;

  @NonNull
  public final ClearImageEditText referenceStaffId;

  @NonNull
  public final TextView serviceAgreement;

  @NonNull
  public final CheckBox serviceAgreementCheck;

  @NonNull
  public final SmsCodeInputView smsCodeInput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reachable only from bind, which has checked each argument for null; it copies the references
   * and nothing else.
   */
  private FragmentLayoutRegistBinding(@NonNull LinearLayout rootView,
      @NonNull ClearImageEditText confirmInputPass, @NonNull ConstraintLayout confirmPass,
      @NonNull ImageCodeInputView imageCodeInput, @NonNull ClearImageEditText inputPass,
      @NonNull AppCompatCheckBox ivPwdEye, @NonNull AppCompatCheckBox ivSurePwdEye,
      @NonNull Button loginBtn, @NonNull ConstraintLayout loginPass,
      @NonNull ClearImageEditText mobileInput, @NonNull ClearImageEditText referenceMobileInput,
      @NonNull ClearImageEditText referenceStaffId, @NonNull TextView serviceAgreement,
      @NonNull CheckBox serviceAgreementCheck, @NonNull SmsCodeInputView smsCodeInput,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirmInputPass = confirmInputPass;
    this.confirmPass = confirmPass;
    this.imageCodeInput = imageCodeInput;
    this.inputPass = inputPass;
    this.ivPwdEye = ivPwdEye;
    this.ivSurePwdEye = ivSurePwdEye;
    this.loginBtn = loginBtn;
    this.loginPass = loginPass;
    this.mobileInput = mobileInput;
    this.referenceMobileInput = referenceMobileInput;
    this.referenceStaffId = referenceStaffId;
    this.serviceAgreement = serviceAgreement;
    this.serviceAgreementCheck = serviceAgreementCheck;
    this.smsCodeInput = smsCodeInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false only so the root's layout parameters match that parent;
    // addView does the attaching. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_layout_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutRegistBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Assigning id first means a break leaves it on the failing lookup. For example, if
      // confirm_input_pass, confirm_pass and imageCodeInput are found but input_pass is missing,
      // the exception names input_pass and the eleven later ids are never looked up.
      id = R.id.confirm_input_pass;
      ClearImageEditText confirmInputPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmInputPass == null) {
        break missingId;
      }

      id = R.id.confirm_pass;
      // confirm_pass and login_pass are looked up as ConstraintLayout containers, not input
      // widgets; a different view class under either id throws ClassCastException here.
      ConstraintLayout confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.imageCodeInput;
      // The generic return is cast to ImageCodeInputView on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      ImageCodeInputView imageCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeInput == null) {
        break missingId;
      }

      id = R.id.input_pass;
      ClearImageEditText inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye;
      AppCompatCheckBox ivPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_sure_pwd_eye;
      AppCompatCheckBox ivSurePwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivSurePwdEye == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_pass;
      ConstraintLayout loginPass = ViewBindings.findChildViewById(rootView, id);
      if (loginPass == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      ClearImageEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.referenceMobileInput;
      ClearImageEditText referenceMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceMobileInput == null) {
        break missingId;
      }

      id = R.id.referenceStaffId;
      ClearImageEditText referenceStaffId = ViewBindings.findChildViewById(rootView, id);
      if (referenceStaffId == null) {
        break missingId;
      }

      id = R.id.service_agreement;
      TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.service_agreement_check;
      // Declared as a plain CheckBox, unlike the two AppCompatCheckBox fields, so any CheckBox
      // subclass under this id is accepted.
      CheckBox serviceAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementCheck == null) {
        break missingId;
      }

      id = R.id.smsCodeInput;
      SmsCodeInputView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is any other class, even
      // though all child lookups have passed.
      return new FragmentLayoutRegistBinding((LinearLayout) rootView, confirmInputPass, confirmPass,
          imageCodeInput, inputPass, ivPwdEye, ivSurePwdEye, loginBtn, loginPass, mobileInput,
          referenceMobileInput, referenceStaffId, serviceAgreement, serviceAgreementCheck,
          smsCodeInput, titleBar);
    }
    // Reached only by a break; getResourceName turns the saved id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
