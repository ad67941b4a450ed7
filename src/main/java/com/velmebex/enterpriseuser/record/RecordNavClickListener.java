/*
 * Dispatches navigation clicks for four record screens from one listener class. caseId 0 and 1
 * open search on MyReceiveFragment and MySendFragment, 2 goes back from OrderInfoFragment, and any
 * other value goes back from OrderTaskDetailFragment.
 */
package com.velmebex.enterpriseuser.record;

import android.view.View;

import com.velmebex.core.fragment.BaseFragment;

public final class RecordNavClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int caseId;
    /**
     * Cast to the fragment type of the chosen case on each click, so caseId and fragment must
     * match or the click throws ClassCastException.
     */
    public final BaseFragment fragment;

    public RecordNavClickListener(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MyReceiveFragment.onSearchClick((MyReceiveFragment) this.fragment, view);
                return;
            case 1:
                MySendFragment.onSearchClick((MySendFragment) this.fragment, view);
                return;
            case 2:
                OrderInfoFragment.onBackClick((OrderInfoFragment) this.fragment, view);
                return;
            default:
                OrderTaskDetailFragment.onBackClick((OrderTaskDetailFragment) this.fragment, view);
                return;
        }
    }
}
