/*
 * A text watcher whose afterTextChanged ignores every edit, and being final it cannot be given
 * work by a subclass.
 */
package com.velmebex.express.placeorder;

import android.text.Editable;

import app.ui.watcher.SimpleTextWatcher;

public final class EmptyTextWatcher extends SimpleTextWatcher {
    @Override
    public final void afterTextChanged(Editable s) {
        // 不处理任何逻辑
    }
}
