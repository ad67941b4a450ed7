/*
 * Watches a text field and, after each edit, asks AddMaterialReceiverFragment to recompute whether
 * its submit control is enabled. Both mode branches call the same handler, so mode does not change
 * behaviour; the before and during callbacks only read mode.
 */
package com.velmebex.express.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddMaterialReceiverTextWatcher implements TextWatcher {
    /**
     * Tag picked by the fragment when it attaches the watcher; 0 and any other value lead to the
     * same update.
     */
    public final int mode;
    public final AddMaterialReceiverFragment fragment;

    public AddMaterialReceiverTextWatcher(AddMaterialReceiverFragment addMaterialReceiverFragment, int mode) {
        this.mode = mode;
        this.fragment = addMaterialReceiverFragment;
    }

    private final void onTextInserted(int start, int before, int count, CharSequence text) {
    }

    private final void onTextRemoved(int start, int before, int count, CharSequence text) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence text) {
    }

    private final void onTextStart(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int currentMode = this.mode;
        AddMaterialReceiverFragment addMaterialReceiverFragment = this.fragment;
        // Both branches are identical, so a new mode value needs no extra case unless it should
        // behave differently.
        switch (currentMode) {
            case 0:
                AddMaterialReceiverFragment.updateSubmitEnabled(addMaterialReceiverFragment);
                break;
            default:
                AddMaterialReceiverFragment.updateSubmitEnabled(addMaterialReceiverFragment);
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int currentMode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int currentMode = this.mode;
    }
}
