/*
 * Routes clicks on the cancel-reason screen back into CancelReasonFragment. One listener class
 * serves two buttons, and the caseId given at construction picks which static handler receives the
 * fragment and the clicked view.
 */
package com.velmebex.enterpriseuser.record;

import android.view.View;

public final class CancelReasonClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    public final CancelReasonFragment fragment;

    public CancelReasonClickListener(CancelReasonFragment cancelReasonFragment, int i) {
        this.caseId = i;
        this.fragment = cancelReasonFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CancelReasonFragment.onBackClicked(this.fragment, view);
                return;
            // Any caseId other than 0, such as 1 or 7, lands here.
            default:
                CancelReasonFragment.onComplaintToggleClicked(this.fragment, view);
                return;
        }
    }
}
