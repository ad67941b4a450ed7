/*
 * Forwards keyboard editor actions to SearchAddressFragment for action 0, or to
 * SearchAddressFragmentHw for any other action, passing the view, action id and key event through
 * unchanged.
 */
package com.velmebex.common.call;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velmebex.core.fragment.BaseFragment;

public final class SearchAddressEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final BaseFragment fragment;

    public SearchAddressEditorActionListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The returned boolean is the fragment handler's own and tells TextView whether the action
        // was consumed; a fragment of the wrong class for the action throws ClassCastException.
        switch(this.action) {
            case 0:
                return SearchAddressFragment.onEditorAction((SearchAddressFragment)this.fragment, view, actionId, event);
            default:
                return SearchAddressFragmentHw.onEditorAction((SearchAddressFragmentHw)this.fragment, view, actionId, event);
        }
    }
}
