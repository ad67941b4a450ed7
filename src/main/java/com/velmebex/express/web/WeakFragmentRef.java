package com.velmebex.express.web;

import java.lang.ref.WeakReference;

public final class WeakFragmentRef {
    public final int requestCode;
    public final WeakReference refHolder;

    public WeakFragmentRef(WebViewFragment webViewFragment, int requestCode) {
        this.requestCode = requestCode;
        this.refHolder = new WeakReference(webViewFragment);
    }


}
