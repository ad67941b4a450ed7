/*
 * Runnable that carries out a deferred check on one of four search fragments, chosen by action: 0
 * and 1 check input on the two address fragments, 2 geocodes the map center on
 * SearchLocationFragment, and anything else checks input on SearchLocationFragmentHw.
 */
package com.velmebex.common.call;

import com.velmebex.core.fragment.BaseFragment;

public final class SearchInputCheckRunnable implements Runnable {
    public final int action;
    public final BaseFragment fragment;

    public SearchInputCheckRunnable(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The BaseFragment field is cast in each case, so the action and fragment must match or
        // run() throws ClassCastException on whichever thread runs it.
        switch(this.action) {
            case 0:
                SearchAddressFragment$inputChecker$2.checkInput((SearchAddressFragment)this.fragment);
                break;
            case 1:
                SearchAddressFragmentHw$inputChecker$2.checkInput((SearchAddressFragmentHw)this.fragment);
                break;
            case 2:
                SearchLocationFragment$inputChecker$2.geocodeCurrentCenter((SearchLocationFragment)this.fragment);
                break;
            default:
                SearchLocationFragmentHw$inputChecker$2.checkInput((SearchLocationFragmentHw)this.fragment);
        }

    }
}
