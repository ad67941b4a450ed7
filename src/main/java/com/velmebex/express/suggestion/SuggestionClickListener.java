/*
 * Routes a click to one of two static handlers on SuggestionListFragment, picked by the type fixed
 * at construction, so one listener class can serve two buttons that share the same fragment.
 */
package com.velmebex.express.suggestion;

import android.view.View;

public final class SuggestionClickListener implements View.OnClickListener {
    /**
     * Handler selector: 0 picks the add handler, and every other value (1, -1, 42) falls through
     * to the close handler.
     */
    public final int type;
    public final SuggestionListFragment fragment;

    public SuggestionClickListener(SuggestionListFragment suggestionListFragment, int clickType) {
        this.type = clickType;
        this.fragment = suggestionListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentType = this.type;
        SuggestionListFragment suggestionListFragment = this.fragment;
        switch (currentType) {
            case 0:
                // The view that was clicked is passed on unchanged, so the handler can tell which
                // row or button fired.
                SuggestionListFragment.onAddClick(suggestionListFragment, view);
                return;
            default:
                SuggestionListFragment.onCloseClick(suggestionListFragment, view);
                return;
        }
    }
}
