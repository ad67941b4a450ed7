/*
 * Passes each layout change of the observed view to BasePlaceOrderFragment.adjustForKeyboard with
 * the held fragment, forwarding only the new and old bottom edges.
 */
package com.velmebex.express.placeorder;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final BasePlaceOrderFragment fragment;

    public LayoutChangeListener(BasePlaceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BasePlaceOrderFragment.adjustForKeyboard(fragment, bottom, oldBottom);
    }
}
