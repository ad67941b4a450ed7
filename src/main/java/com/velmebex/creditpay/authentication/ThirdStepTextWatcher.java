/*
 * Text watcher that makes ThirdStepFragment recheck its next button whenever the text changes.
 */
package com.velmebex.creditpay.authentication;

import android.text.Editable;

import app.ui.watcher.SimpleTextWatcher;

public final class ThirdStepTextWatcher extends SimpleTextWatcher {
    public final int caseIndex;
    public final ThirdStepFragment fragment;

    public ThirdStepTextWatcher(ThirdStepFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Both branches make the same call, so caseIndex has no effect on behavior.
        switch (caseIndex) {
            case 0 -> {
                this.fragment.updateNextButtonState();
            }
            default -> {
                this.fragment.updateNextButtonState();
            }
        }
    }
}
