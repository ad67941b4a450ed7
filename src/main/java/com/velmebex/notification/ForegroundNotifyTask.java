/*
 * When run, moves a Foreground to the background and tells its listeners. It does so only if, at
 * that moment, the Foreground is still marked as in the foreground and paused.
 */
package com.velmebex.notification;

import android.util.Log;

public final class ForegroundNotifyTask implements Runnable {
    public ForegroundNotifyTask(Foreground foreground) {
        this.foreground = foreground;
    }

    public final Foreground foreground;

    @Override
    public final void run() {
        if (Foreground.isForeground(this.foreground) && Foreground.isPaused(this.foreground)) {
            Foreground.markBackground(this.foreground);
            for (Foreground.Listener listener: Foreground.getListeners(this.foreground)) {
                // A listener that throws is logged and skipped, so the remaining listeners are
                // still told.
                try {
                    listener.onBecameBackground();
                } catch (Exception exception) {
                    Log.e(Foreground.TAG, "Listener threw exception!", exception);
                }
            }
        }
    }
}
