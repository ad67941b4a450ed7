/*
 * Routes a click by a numeric action code to one of two targets held as a context-menu listener.
 */
package com.velmebex.common;

import android.app.AlertDialog;
import android.view.View;

public final class FragmentDialogClickListener implements View.OnClickListener {
    public final int actionType;

    public final View.OnCreateContextMenuListener target;

    public FragmentDialogClickListener(View.OnCreateContextMenuListener obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 needs the target to be a CodApplyFragment; any other code needs an AlertDialog,
        // otherwise the cast throws ClassCastException.
        switch (this.actionType) {
            case 0:
                CodApplyFragment.finishActivity((CodApplyFragment) this.target);
                return;
            default:
                ((AlertDialog) this.target).dismiss();
                return;
        }
    }
}
