/*
 * Routes a click to one of CSuccessFragment's static handlers, chosen by the kind fixed at
 * construction. This lets one listener class serve the back, record and courier phone views.
 */
package com.velmebex.express.deliver;

import android.view.View;

public final class DeliverSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final CSuccessFragment fragment;

    public DeliverSuccessClickListener(CSuccessFragment cSuccessFragment, int i) {
        this.kind = i;
        this.fragment = cSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CSuccessFragment.onBackClicked(this.fragment, view);
                return;
            case 1:
                CSuccessFragment.onRecordClicked(this.fragment, view);
                return;
            // Any kind other than 0 or 1 falls through to the courier phone handler.
            default:
                CSuccessFragment.onCourierPhoneClicked(this.fragment, view);
                return;
        }
    }
}
