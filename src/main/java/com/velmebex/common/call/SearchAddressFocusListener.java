/*
 * Focus listener that holds no fragment: action 0 calls the static
 * SearchAddressFragment.onFocusChange, and any other value calls
 * SearchAddressFragmentHw.onFocusChanged, both with the view and the focus flag.
 */
package com.velmebex.common.call;

import android.view.View;

public final class SearchAddressFocusListener implements View.OnFocusChangeListener {
    public final int action;

    public SearchAddressFocusListener(int action) {
        this.action = action;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(this.action) {
            case 0:
                SearchAddressFragment.onFocusChange(view, hasFocus);
                break;
            default:
                SearchAddressFragmentHw.onFocusChanged(view, hasFocus);
        }

    }
}
