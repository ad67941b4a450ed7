/*
 * Sends clicks on the parcel detail screen to ParcelDetailFragment: caseId 0 goes to the back
 * handler and any other value, for example 1, goes to the share handler, each called with the
 * fragment and the clicked view.
 */
package com.velmebex.enterpriseuser.record;

import android.view.View;

public final class ParcelDetailClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    public final ParcelDetailFragment fragment;

    public ParcelDetailClickListener(ParcelDetailFragment parcelDetailFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = parcelDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ParcelDetailFragment.handleBackClick(this.fragment, view);
                return;
            default:
                ParcelDetailFragment.handleShareClick(this.fragment, view);
                return;
        }
    }
}
