/*
 * Text watcher that makes SecondStepFragment recheck its next button after every edit.
 */
package com.velmebex.creditpay.authentication;

import android.text.Editable;

import app.ui.watcher.SimpleTextWatcher;

public final class SecondStepTextWatcher extends SimpleTextWatcher {
    public final int caseIndex;
    public final SecondStepFragment fragment;

    public SecondStepTextWatcher(SecondStepFragment fragment, int index) {
        this.caseIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every caseIndex value, listed or not, makes the same call, so the index does not change
        // what happens.
        switch (caseIndex) {
            case 0 -> this.fragment.updateNextButtonState();
            case 1 -> this.fragment.updateNextButtonState();
            case 2 -> this.fragment.updateNextButtonState();
            case 3 -> this.fragment.updateNextButtonState();
            default -> this.fragment.updateNextButtonState();
        }
    }
}
