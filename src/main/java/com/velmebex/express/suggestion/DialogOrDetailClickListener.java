/*
 * Routes a View click to one of two static handlers chosen by kind, passing the stored target
 * after a cast.
 */
package com.velmebex.express.suggestion;

import android.view.View;

import com.velmebex.widget.dialog.BottomDialog;

/* One listener class for two click targets; kind selects which handler runs. */
public final class DialogOrDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public DialogOrDetailClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 expects the target to be a BottomDialog. Every other kind, not only 1,
            // expects a SuggestionDetailFragment, and a mismatched target throws
            // ClassCastException on click.
            case 0:
                ComplaintFragment$observer$1$1$1.dismissDialog((BottomDialog) this.target, view);
                return;
            default:
                SuggestionDetailFragment.onDetailClick((SuggestionDetailFragment) this.target, view);
                return;
        }
    }
}
