/*
 * Click listener for the search-location fragment that passes each click, with its View, to one of
 * two static fragment handlers chosen by the kind code fixed at construction.
 */
package com.velmebex.common.call;

import android.view.View;

public final class SearchLocationClickListener2 implements View.OnClickListener {
    // selects which fragment handler onClick runs
    public final int kind;
    public final SearchLocationFragmentHw fragment;

    public SearchLocationClickListener2(SearchLocationFragmentHw searchLocationFragmentHw, int i) {
        this.kind = i;
        this.fragment = searchLocationFragmentHw;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 opens the pickup address search; any other value, not just 1, runs
        // finishWithMapsSize.
        switch (this.kind) {
            case 0:
                SearchLocationFragmentHw.openPickupAddressSearch(this.fragment, view);
                return;
            default:
                SearchLocationFragmentHw.finishWithMapsSize(this.fragment, view);
                return;
        }
    }
}
