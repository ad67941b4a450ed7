/*
 * Clears the selected state of a TextView after every change to the text it watches.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import android.text.Editable;
import android.widget.TextView;

import app.ui.watcher.SimpleTextWatcher;

public final class ClearSelectionWatcher extends SimpleTextWatcher {
    public final int mode;
    public final TextView view;

    public ClearSelectionWatcher(TextView textView, int mode) {
        this.mode = mode;
        this.view = textView;
    }

    @Override // app.ui.watcher.SimpleTextWatcher, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Both branches call setSelected(false), so the mode passed to the constructor makes no
        // difference to the outcome.
        switch (this.mode) {
            case 0:
                this.view.setSelected(false);
                return;
            default:
                this.view.setSelected(false);
                return;
        }
    }
}
