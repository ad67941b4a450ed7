/*
 * Routes a compound button's checked state to one of two fragment helpers, chosen by the kind
 * given at construction.
 */
package com.velmebex.express.placeorder;

import android.widget.CompoundButton;

import com.velmebex.core.fragment.BaseFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0 targets a BasePlaceOrderFragment, any other value a NewDeliveryFragment.
    public final int kind;
    public final BaseFragment fragment;

    public CheckedChangeListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // fragment must match kind; a wrong type here or in the default branch throws
                // ClassCastException on the first toggle.
                BasePlaceOrderFragment.showRegionSurcharge((BasePlaceOrderFragment) fragment, isChecked);
                break;
            default:
                NewDeliveryFragment.showAmountPopup((NewDeliveryFragment) fragment, isChecked);
        }
    }
}
