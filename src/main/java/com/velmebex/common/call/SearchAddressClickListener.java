/*
 * Back-button click listener shared by three fragments, where the action code picks the target: 0
 * SearchAddressFragment, 1 SearchAddressFragmentHw, and anything else ServicePointFragment.
 */
package com.velmebex.common.call;

import android.view.View;

import com.velmebex.core.fragment.BaseFragment;

public final class SearchAddressClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public SearchAddressClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The BaseFragment field is cast in each case, so the action must match the fragment's
        // real class or the click throws ClassCastException.
        switch(this.action) {
            case 0:
                SearchAddressFragment.onBackClick((SearchAddressFragment)this.fragment, view);
                break;
            case 1:
                SearchAddressFragmentHw.onBackClicked((SearchAddressFragmentHw)this.fragment, view);
                break;
            default:
                ServicePointFragment.onBackClick((ServicePointFragment)this.fragment, view);
        }

    }
}
