/*
 * Binds the user_login_fragment layout, a ScrollView root holding fourteen required views. These
 * are two ClearImageEditText fields, an ImageCodeInputView, an SmsCodeInputView, a Button, two
 * checkboxes, four TextViews, an ImageView, a nested ConstraintLayout and a Group. inflate creates
 * the tree and hands the root to bind, which resolves each id in a fixed order. bind either
 * returns a holder whose public final fields point at those views or throws naming the first
 * absent id. The holder does no work of its own; callers attach listeners and state to the fields
 * after binding.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.code.ImageCodeInputView;
import com.velmebex.widget.code.SmsCodeInputView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;


public final class UserLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A constraintlayout Group is a helper whose visibility changes apply to the views it
   * references. It is still looked up by id like the rest and must be present.
   */
  @NonNull
  public final Group googleGroup;

  @NonNull
  public final ImageCodeInputView imageCodeInput;

  @NonNull
  public final ClearImageEditText inputPass;

  @NonNull
  public final AppCompatCheckBox ivPwdEye;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final ConstraintLayout loginPass;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView loginTypeOr;

  @NonNull
  public final ClearImageEditText mobileInput;

  @NonNull
  public final CheckBox serviceAgreement;

  @NonNull
  public final TextView serviceAgreementTxt;

  @NonNull
  public final TextView setPassword;

  @NonNull
  public final SmsCodeInputView smsCodeInput;

  /**
   * Takes the fourteen views in the same order bind looks them up. Several parameters share a type
   * (two ClearImageEditText, four TextView), so a swapped argument would pass the type checks and
   * wire the wrong view to a field.
   */
  private UserLoginFragmentBinding(@NonNull ScrollView rootView, @NonNull Group googleGroup,
      @NonNull ImageCodeInputView imageCodeInput, @NonNull ClearImageEditText inputPass,
      @NonNull AppCompatCheckBox ivPwdEye, @NonNull Button loginBtn, @NonNull ImageView loginGoogle,
      @NonNull ConstraintLayout loginPass, @NonNull TextView loginType,
      @NonNull TextView loginTypeOr, @NonNull ClearImageEditText mobileInput,
      @NonNull CheckBox serviceAgreement, @NonNull TextView serviceAgreementTxt,
      @NonNull TextView setPassword, @NonNull SmsCodeInputView smsCodeInput) {
    this.rootView = rootView;
    this.googleGroup = googleGroup;
    this.imageCodeInput = imageCodeInput;
    this.inputPass = inputPass;
    this.ivPwdEye = ivPwdEye;
    this.loginBtn = loginBtn;
    this.loginGoogle = loginGoogle;
    this.loginPass = loginPass;
    this.loginType = loginType;
    this.loginTypeOr = loginTypeOr;
    this.mobileInput = mobileInput;
    this.serviceAgreement = serviceAgreement;
    this.serviceAgreementTxt = serviceAgreementTxt;
    this.setPassword = setPassword;
    this.smsCodeInput = smsCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the ScrollView root. Attaching is done below on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookups below run in a fixed order, and id is overwritten before each one. For example,
    // with google_group and imageCodeInput found but input_pass missing, the break leaves id at
    // input_pass and the message reports it.
    missingId: {
      id = R.id.google_group;
      Group googleGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleGroup == null) {
        break missingId;
      }

      id = R.id.imageCodeInput;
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
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class therefore throws ClassCastException here instead of breaking out to the
      // missing-view message.
      AppCompatCheckBox ivPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_google;
      ImageView loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_pass;
      // A nested container found by id like the leaf views; its own children are reached through
      // it or through the other fields.
      ConstraintLayout loginPass = ViewBindings.findChildViewById(rootView, id);
      if (loginPass == null) {
        break missingId;
      }

      id = R.id.login_type;
      TextView loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.login_type_or;
      TextView loginTypeOr = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeOr == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      ClearImageEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.service_agreement;
      CheckBox serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.service_agreement_txt;
      TextView serviceAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementTxt == null) {
        break missingId;
      }

      id = R.id.set_password;
      TextView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.smsCodeInput;
      SmsCodeInputView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      // The argument order must match the constructor's. inputPass and mobileInput share a type,
      // as do the four TextViews, so a swap would go unnoticed and bind the wrong views.
      return new UserLoginFragmentBinding((ScrollView) rootView, googleGroup, imageCodeInput,
          inputPass, ivPwdEye, loginBtn, loginGoogle, loginPass, loginType, loginTypeOr, mobileInput,
          serviceAgreement, serviceAgreementTxt, setPassword, smsCodeInput);
    }
    // getResourceName produces a "package:type/name" string, so the exception names the layout id
    // itself rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
