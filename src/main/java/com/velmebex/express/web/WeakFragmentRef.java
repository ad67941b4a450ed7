/*
 * Pairs a picture type with a weak reference to a WebViewFragment, so holding this object does not
 * stop the fragment from being garbage-collected.
 */
package com.velmebex.express.web;

import java.lang.ref.WeakReference;

public final class WeakFragmentRef {
    public final int pictureType;
    public final WeakReference refHolder;

    public WeakFragmentRef(WebViewFragment webViewFragment, int pictureType) {
        this.pictureType = pictureType;
        this.refHolder = new WeakReference(webViewFragment);
    }


}
