package com.velmebex.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Subclasses construct through this protected constructor, passing the Context the dialog shows in.
 */
public abstract class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
