/*
 * Cancellation listener that only reads WebClient.INITIAL_STATE into a local and has no other
 * effect.
 */
package com.velmebex.express.web;

import com.google.android.gms.tasks.OnCanceledListener;

public final class NoOpActionCallback implements OnCanceledListener {

    @Override
    public final void onCanceled() {
        int state = WebClient.INITIAL_STATE;
    }
}
