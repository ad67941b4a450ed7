/*
 * One click listener class serves several CallCourierFragment buttons, chosen by the action code
 * fixed at construction: 0 back, 1 remarks, 2 wheel toggle, and anything else submit.
 */
package com.velmebex.common.call;

import android.view.View;

public final class CallCourierClickListener implements View.OnClickListener {
    public final int action;
    public final CallCourierFragment fragment;

    public CallCourierClickListener(CallCourierFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                CallCourierFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                CallCourierFragment.onRemarksClick(this.fragment, view);
                break;
            case 2:
                CallCourierFragment.onWheelToggleClick(this.fragment, view);
                break;
            // Any code other than 0 to 2, negatives included, falls through to submit.
            default:
                CallCourierFragment.onSubmitClick(this.fragment, view);
        }

    }
}
