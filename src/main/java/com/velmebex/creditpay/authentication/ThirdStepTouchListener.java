/*
 * Touch listener that calls ThirdStepFragment.onFirstTouch on an ACTION_DOWN while the fragment's
 * initialized flag is set, then clears the flag so later touches trigger nothing. Because the flag
 * lives on the fragment, every listener built on it shares that flag.
 */
package com.velmebex.creditpay.authentication;

import android.view.MotionEvent;
import android.view.View;

public final class ThirdStepTouchListener implements View.OnTouchListener {
    public final int caseIndex;
    public final ThirdStepFragment fragment;

    public ThirdStepTouchListener(ThirdStepFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Both branches are identical, so caseIndex does not change the outcome.
        switch (caseIndex) {
            case 0 -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.initialized) {
                    fragment.onFirstTouch();
                    // Clearing the shared flag means that, among several views using these
                    // listeners, only the first touched one calls onFirstTouch.
                    fragment.initialized = false;
                }
                // Returning false leaves the event unconsumed, so the view still gets its normal
                // touch handling.
                return false;
            }
            default -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.initialized) {
                    fragment.onFirstTouch();
                    fragment.initialized = false;
                }
                return false;
            }
        }
    }
}
