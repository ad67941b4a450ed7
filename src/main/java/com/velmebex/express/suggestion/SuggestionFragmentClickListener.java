/*
 * Forwards a click to one of two SuggestionFragment methods, chosen by a kind fixed at
 * construction.
 */
package com.velmebex.express.suggestion;

import android.view.View;

/* One listener class for two buttons of SuggestionFragment; kind selects which handler runs. */
public final class SuggestionFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final SuggestionFragment fragment;

    public SuggestionFragmentClickListener(SuggestionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            // Kind 0 goes to onBackClick; every other value, negative ones included, goes to
            // onSubmitClick.
            case 0:
                this.fragment.onBackClick(view);
                return;
            default:
                this.fragment.onSubmitClick(view);
                return;
        }
    }
}
