/*
 * Dismiss handler for the image-choosing popup. It sets the host window's alpha back to fully
 * opaque, then runs the dismiss callback only if the popup's dismissed flag is still false. It
 * sets that flag first, so later dismissals skip the callback.
 */
package com.velmebex.express.web.dialog;

import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import function.NoArgCallback;

public final class DialogDismissListener implements PopupWindow.OnDismissListener {

    public final WindowManager.LayoutParams layoutParams;
    public final FragmentActivity host;
    public final ImageChoosePop state;
    public final NoArgCallback dismissCallback;

    public DialogDismissListener(WindowManager.LayoutParams layoutParams, FragmentActivity host, ImageChoosePop state, NoArgCallback dismissCallback) {
        this.layoutParams = layoutParams;
        this.host = host;
        this.state = state;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss() {
        // restore the window dimming, then notify only once
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.alpha = 1.0f;
        // The change shows only once the params are written back to the window, because
        // setAttributes applies every field in them.
        host.getWindow().setAttributes(layoutParams);

        ImageChoosePop state = this.state;

        // The flag lives on the popup, so any other code that sets it also stops this callback.
        if (!state.dismissed) {
            state.dismissed = true;
            dismissCallback.invoke();
        }
    }
}
