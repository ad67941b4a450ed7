/*
 * Holds one shared capture state, a view helper and an x/y position, behind a weak reference. The
 * instance can be collected once nothing else holds it, and a later call then builds a fresh one.
 */
package com.velmebex.express.web.screenshot;

import androidx.core.view.h_2;

import java.lang.ref.WeakReference;

public final class CaptureState {

    public static WeakReference<CaptureState> cachedInstance;
    public static WeakReference secondaryCache;

    public h_2 viewHelper;
    public int positionX;
    public int positionY;

    public static CaptureState getInstance() {
        CaptureState instance = cachedInstance == null ? null : cachedInstance.get();
        if (instance == null) {
            instance = new CaptureState();
            cachedInstance = new WeakReference<>(instance);
        }
        return instance;
    }
}
