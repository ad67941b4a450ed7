package com.velmebex.express.web;

import android.webkit.ValueCallback;

public final class CameraScanCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object obj) {
        WebViewFragment$initJavaScriptInterface$1$fle_startCameraScan$1.ignoreScanResult((String) obj);
    }
}
