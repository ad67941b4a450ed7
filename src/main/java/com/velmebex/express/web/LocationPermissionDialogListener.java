package com.velmebex.express.web;

import android.content.DialogInterface;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WebViewFragment fragment;

    public LocationPermissionDialogListener(WebViewFragment webViewFragment, int action) {
        this.action = action;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int actionId) {
        int currentAction = this.action;
        WebViewFragment fragment = this.fragment;
        switch (currentAction) {
            case 0:
                WebViewFragment$locationPermissionDenied$1.openLocationSettings(fragment, dialog, actionId);
                return;
            case 1:
                WebViewFragment$locationPermissionDenied$1.retryLocationPermission(fragment, dialog, actionId);
                return;
            case 2:
                WebViewFragment$locationPermissionNeverAsk$1.openLocationSettings(fragment, dialog, actionId);
                return;
            default:
                WebViewFragment$locationPermissionNeverAsk$1.exitLocationPrompt(fragment, dialog, actionId);
        }
    }
}
