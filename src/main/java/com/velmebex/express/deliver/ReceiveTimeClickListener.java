/*
 * Maps a click to ReceiveTimeFragment's two-hours, today or tomorrow handler, using the kind fixed
 * at construction, so one listener class serves all three time options.
 */
package com.velmebex.express.deliver;

import android.view.View;

public final class ReceiveTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final ReceiveTimeFragment fragment;

    public ReceiveTimeClickListener(ReceiveTimeFragment receiveTimeFragment, int i) {
        this.kind = i;
        this.fragment = receiveTimeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReceiveTimeFragment.onTwoHoursClick(this.fragment, view);
                return;
            case 1:
                ReceiveTimeFragment.onTodayClick(this.fragment, view);
                return;
            // Every kind other than 0 and 1 selects tomorrow.
            default:
                ReceiveTimeFragment.onTomorrowClick(this.fragment, view);
                return;
        }
    }
}
