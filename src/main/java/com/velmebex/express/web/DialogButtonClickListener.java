package com.velmebex.express.web;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogButtonClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int clickAction) {

        switch (this.action) {

            case 0:
                WebViewFragment$initWebViewClient$2$onJsAlert$1.cancelJsAlert((JsResult) this.target, dialog, clickAction);
                return;

            case 1:
                WebViewFragment$initWebViewClient$2$onJsAlert$1.confirmJsAlert((JsResult) this.target, dialog, clickAction);
                return;

            case 2:
                WebViewFragment$initWebViewClient$2$onJsConfirm$1.confirmJsConfirm((JsResult) this.target, dialog, clickAction);
                return;

            default:

                WebViewFragment$initWebViewClient$1$onReceivedSslError$1.cancelSslError((SslErrorHandler) this.target, dialog, clickAction);
        }
    }
}
