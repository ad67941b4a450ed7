/*
 * Click listener for SearchLocationFragment: action 0 opens the pickup address search, and any
 * other value returns the map result; both receive the clicked view.
 */
package com.velmebex.common.call;

import android.view.View;

public final class SearchLocationClickListener implements View.OnClickListener {
    public final int action;
    public final SearchLocationFragment fragment;

    public SearchLocationClickListener(SearchLocationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                SearchLocationFragment.openPickupAddressSearch(this.fragment, view);
                break;
            default:
                SearchLocationFragment.returnMapsSizeResult(this.fragment, view);
        }

    }
}
