/*
 * Handles a click for an AddressFillFragment in one of two ways chosen by mode. Mode 0 hands a new
 * AddressFillFragment$onViewPrepared$5$1 to the fragment's lifecycle scope, and any other value
 * calls AddressFillFragment.popOrFinish.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

public final class AddressFillClickListener implements View.OnClickListener {
    public final int mode;
    public final AddressFillFragment fragment;

    public AddressFillClickListener(AddressFillFragment addressFillFragment, int mode) {
        this.mode = mode;
        this.fragment = addressFillFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AddressFillFragment addressFillFragment = this.fragment;
                // The scope is the fragment's own lifecycle scope, and the object passed to a is
                // built with the fragment and null.
                LifecycleOwnerKt.getLifecycleScope(addressFillFragment).a(new AddressFillFragment$onViewPrepared$5$1(addressFillFragment, null));
                return;
            }
            default:
                AddressFillFragment.popOrFinish(this.fragment);
                return;
        }
    }
}
