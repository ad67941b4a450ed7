/*
 * Binds the views of fragment_blogin to typed fields: two ClearImageEditText inputs, a login
 * Button, two check boxes, an ImageView and three TextViews under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which looks up nine ids in a fixed order. bind
 * returns an instance only when all nine are found; otherwise it throws naming the first missing
 * id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;

public final class FragmentBloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearImageEditText accountInput;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Typed as AppCompatCheckBox, while serviceAgreement below is a plain CheckBox; each field keeps
   * the type its lookup assigns to.
   */
  @NonNull
  public final AppCompatCheckBox ivPwdEye;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final TextView loginTypeOr;

  @NonNull
  public final ClearImageEditText passwordInput;

  @NonNull
  public final CheckBox serviceAgreement;

  @NonNull
  public final TextView serviceAgreementTxt;

  private FragmentBloginBinding(@NonNull LinearLayout rootView,
      @NonNull ClearImageEditText accountInput, @NonNull TextView forgotPassword,
      @NonNull AppCompatCheckBox ivPwdEye, @NonNull Button loginBtn, @NonNull ImageView loginGoogle,
      @NonNull TextView loginTypeOr, @NonNull ClearImageEditText passwordInput,
      @NonNull CheckBox serviceAgreement, @NonNull TextView serviceAgreementTxt) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.forgotPassword = forgotPassword;
    this.ivPwdEye = ivPwdEye;
    this.loginBtn = loginBtn;
    this.loginGoogle = loginGoogle;
    this.loginTypeOr = loginTypeOr;
    this.passwordInput = passwordInput;
    this.serviceAgreement = serviceAgreement;
    this.serviceAgreementTxt = serviceAgreementTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // root detached until the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_blogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the exception below
    // reports exactly the first view missing in this order.
    missingId: {
      id = R.id.accountInput;
      ClearImageEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under iv_pwd_eye throws ClassCastException here rather than a missing-view error.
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

      id = R.id.login_type_or;
      TextView loginTypeOr = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeOr == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      ClearImageEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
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

      // The cast requires the layout root to be a LinearLayout; it runs only after all nine
      // lookups succeeded.
      return new FragmentBloginBinding((LinearLayout) rootView, accountInput, forgotPassword,
          ivPwdEye, loginBtn, loginGoogle, loginTypeOr, passwordInput, serviceAgreement,
          serviceAgreementTxt);
    }
    // Reached only through a break; e.g. if passwordInput is absent after six earlier successes,
    // the message names passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
