/*
 * Click listener for the photo-source popup that passes the fragment, the popup and the clicked
 * View to one of two static fragment handlers chosen by the kind given at construction.
 */
package com.velmebex.common.evaluate;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickListener implements View.OnClickListener {
    // selects which fragment handler onClick runs
    public final int kind;
    public final BaseEvaluateFragment fragment;
    public final PopupWindow popupWindow;

    public PopupClickListener(BaseEvaluateFragment baseEvaluateFragment, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.fragment = baseEvaluateFragment;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 takes a photo; any other value chooses from the album. Both handlers receive the
        // popup, so each can act on the window the click came from.
        switch (this.kind) {
            case 0:
                BaseEvaluateFragment.takePhotoClick(this.fragment, this.popupWindow, view);
                return;
            default:
                BaseEvaluateFragment.chooseAlbumClick(this.fragment, this.popupWindow, view);
                return;
        }
    }
}
