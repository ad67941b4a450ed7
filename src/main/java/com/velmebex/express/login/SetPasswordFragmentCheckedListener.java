/*
 * Routes a compound button's checked-state change to one of two static SetPasswordFragment
 * handlers that toggle password visibility, chosen by the mode stored at construction, passing the
 * fragment, the button and its new state.
 */
package com.velmebex.express.login;

import android.widget.CompoundButton;

// One listener class for both checkboxes of the fragment; mode picks the handler.
public final class SetPasswordFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final SetPasswordFragment fragment;

   public SetPasswordFragmentCheckedListener(SetPasswordFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (this.mode) {
         case 0:
            SetPasswordFragment.toggleInputPasswordVisibility(this.fragment, buttonView, isChecked);
            break;
         // Every mode except 0 reaches the confirm-password handler, so an unexpected mode value
         // changes the confirm field.
         default:
            SetPasswordFragment.toggleConfirmPasswordVisibility(this.fragment, buttonView, isChecked);
            break;
      }
   }
}
