/*
 * Finishes the held image display activity when the watched dialog is dismissed, so closing the
 * dialog by any route also closes the screen.
 */
package com.velmebex.express.image;

import android.content.DialogInterface;

public final class ImageDisplayDismissListener implements DialogInterface.OnDismissListener {
    public final ImageDisplayActivity activity;

    public ImageDisplayDismissListener(ImageDisplayActivity imageDisplayActivity) {
        this.activity = imageDisplayActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
