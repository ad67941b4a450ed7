/*
 * Dismiss listener for popup windows that picks its action from a kind code and holds no reference
 * to a fragment or window.
 */
package com.velmebex.common.evaluate;

import android.widget.PopupWindow;

import com.velmebex.creditpay.dialog.HomePop;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    // selects which dismiss handler runs
    public final int kind;

    public PopupDismissListener(int i) {
        this.kind = i;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Kind 0 calls the static emptyClick with no arguments; any other value only reads
        // HomePop.defaultType into a local and returns.
        switch (this.kind) {
            case 0:
                BaseEvaluateFragment.emptyClick();
                return;
            default:
                int defaultType = HomePop.defaultType;
                return;
        }
    }
}
