/*
 * Sends a click to one of two RegisterFragment actions, chosen by the int given at construction. A
 * value of 0 runs the static first-action handler, and any other value calls onLoginButtonClicked.
 */
package com.velmebex.express.register;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int actionType;
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment, int i) {
        this.actionType = i;
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                RegisterFragment.onFirstActionClick(this.fragment);
                return;
            default:
                this.fragment.onLoginButtonClicked();
                return;
        }
    }
}
