/*
 * Binds the fragment_set_password layout to typed fields: a title bar, a mobile number field, an
 * SMS code input view, two password inputs with a check box each, two ConstraintLayout containers
 * and a button. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or pass an already inflated root straight to bind. bind finds each of the ten child
 * views by id in a fixed order and passes them to the private constructor, so an instance only
 * exists when every view was found. The first id that cannot be found stops binding with a
 * NullPointerException naming that id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.code.SmsCodeInputView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearImageEditText confirmInputPass;

  @NonNull
  public final ConstraintLayout confirmPass;

  @NonNull
  public final ClearImageEditText inputPass;

  @NonNull
  public final AppCompatCheckBox ivPwdEye;

  @NonNull
  public final AppCompatCheckBox ivSurePwdEye;

  @NonNull
  public final ConstraintLayout loginPass;

  @NonNull
  public final ClearImageEditText mobileInput;

  @NonNull
  public final Button setPass;

  @NonNull
  public final SmsCodeInputView smsCodeInput;

  @NonNull
  public final TitleBar titleBarSetPassword;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearImageEditText confirmInputPass, @NonNull ConstraintLayout confirmPass,
      @NonNull ClearImageEditText inputPass, @NonNull AppCompatCheckBox ivPwdEye,
      @NonNull AppCompatCheckBox ivSurePwdEye, @NonNull ConstraintLayout loginPass,
      @NonNull ClearImageEditText mobileInput, @NonNull Button setPass,
      @NonNull SmsCodeInputView smsCodeInput, @NonNull TitleBar titleBarSetPassword) {
    this.rootView = rootView;
    this.confirmInputPass = confirmInputPass;
    this.confirmPass = confirmPass;
    this.inputPass = inputPass;
    this.ivPwdEye = ivPwdEye;
    this.ivSurePwdEye = ivSurePwdEye;
    this.loginPass = loginPass;
    this.mobileInput = mobileInput;
    this.setPass = setPass;
    this.smsCodeInput = smsCodeInput;
    this.titleBarSetPassword = titleBarSetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view carries no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, not the parent;
    // the parent is only used to build layout params, and attaching happens below through addView
    // when asked.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so that a missing view can be named.
    int id;
    // Each step stores the id before searching, so a break out of this block leaves id set to the
    // view that was not found; for example, if confirm_input_pass and confirm_pass are found but
    // input_pass is not, the throw below reports input_pass and the later ids are never looked up.
    missingId: {
      id = R.id.confirm_input_pass;
      ClearImageEditText confirmInputPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmInputPass == null) {
        break missingId;
      }

      id = R.id.confirm_pass;
      ConstraintLayout confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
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

      id = R.id.set_pass;
      Button setPass = ViewBindings.findChildViewById(rootView, id);
      if (setPass == null) {
        break missingId;
      }

      id = R.id.smsCodeInput;
      SmsCodeInputView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.titleBar_set_password;
      TitleBar titleBarSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSetPassword == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new FragmentSetPasswordBinding((LinearLayout) rootView, confirmInputPass,
          confirmPass, inputPass, ivPwdEye, ivSurePwdEye, loginPass, mobileInput, setPass,
          smsCodeInput, titleBarSetPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
