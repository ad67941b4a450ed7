/*
 * Relays clicks on the record list screen to RecordListFragment instance methods: caseId 0 calls
 * onBackClick and every other value calls openKaParcelHome, passing the clicked view.
 */
package com.velmebex.enterpriseuser.record;

import android.view.View;

public final class RecordListClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    /**
     * Handlers are called on this instance directly rather than through static methods, unlike the
     * other listeners here.
     */
    public final RecordListFragment fragment;

    public RecordListClickListener(RecordListFragment recordListFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = recordListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.fragment.onBackClick(view);
                return;
            default:
                this.fragment.openKaParcelHome(view);
                return;
        }
    }
}
