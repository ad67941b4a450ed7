/*
 * A stateless View.OnFocusChangeListener whose handler has an empty body, so installing it changes
 * nothing on focus.
 */
package com.velmebex.express.record;

import android.view.View;

public final class NoOpFocusChangeListener implements View.OnFocusChangeListener {
    // Focus changes are ignored.
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
