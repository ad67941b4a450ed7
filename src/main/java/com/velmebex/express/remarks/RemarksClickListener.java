/*
 * Sends a click to one of two static RemarksFragment handlers, passing the fragment and the
 * clicked view. An action type of 0 selects the first handler, and every other value selects the
 * second.
 */
package com.velmebex.express.remarks;

import android.view.View;

public final class RemarksClickListener implements View.OnClickListener {
    public final int actionType;
    public final RemarksFragment fragment;

    public RemarksClickListener(RemarksFragment remarksFragment, int i) {
        this.actionType = i;
        this.fragment = remarksFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                RemarksFragment.onFirstActionClick(this.fragment, view);
                return;
            default:
                RemarksFragment.onSecondActionClick(this.fragment, view);
                return;
        }
    }
}
