/*
 * Text watcher that has an OrderVerificationFragment re-evaluate whether submitting is enabled
 * after each edit. Only afterTextChanged acts: it switches on the mode fixed at construction. Both
 * of its branches call updateSubmitEnabled, so the mode does not change the outcome.
 */
package com.velmebex.express.problematic;

import android.text.Editable;
import android.text.TextWatcher;

public final class OrderVerificationTextWatcher implements TextWatcher {
    /**
     * Passed in by the creator. afterTextChanged gives 0 its own case and sends every other value
     * to default.
     */
    public final int mode;
    public final OrderVerificationFragment fragment;

    public OrderVerificationTextWatcher(OrderVerificationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every variant refreshes the fragment's submit state.
        switch (this.mode) {
            case 0 -> {
                this.fragment.updateSubmitEnabled();
            }
            default -> {
                this.fragment.updateSubmitEnabled();
            }
        }
    }

    private final void onTextChangedNoOp(int start, int before, int count, CharSequence s) {}

    private final void beforeTextChangedNoOp(int start, int before, int count, CharSequence s) {}

    private final void afterTextChangedNoOp(int start, int before, int count, CharSequence s) {}

    private final void anyTextChangedNoOp(int start, int before, int count, CharSequence s) {}
}
