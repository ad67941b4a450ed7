package com.velmebex.common.dialog;

import android.app.Dialog;

/**
 * Subclasses construct through this protected no-argument constructor, which takes no Context.
 */
public abstract class BaseDialog extends Dialog {
    protected BaseDialog() {
        super(null);
    }
}
