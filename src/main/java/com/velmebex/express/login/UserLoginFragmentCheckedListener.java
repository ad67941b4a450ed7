/*
 * Passes a compound button's checked-state change to one of two static UserLoginFragment handlers,
 * for agreement or password visibility, picked by the mode set at construction, along with the
 * fragment, the button and its new state.
 */
package com.velmebex.express.login;

import android.widget.CompoundButton;

// One listener class for both checkboxes of the fragment; mode picks the handler.
public final class UserLoginFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final UserLoginFragment fragment;

   public UserLoginFragmentCheckedListener(UserLoginFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (this.mode) {
         case 0:
            UserLoginFragment.onAgreementCheckedChanged(this.fragment, buttonView, isChecked);
            break;
         // Any mode other than 0 ends up here, so only 0 reaches the agreement handler.
         default:
            UserLoginFragment.onPasswordVisibilityChanged(this.fragment, buttonView, isChecked);
            break;
      }
   }
}
