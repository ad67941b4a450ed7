/*
 * Runnable whose mode picks one of two actions. Mode 0 grants a WebView PermissionRequest every
 * resource it asked for. Any other mode treats the target as an activity and opens this app's
 * details page in system settings.
 */
package com.velmebex.express.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.PermissionRequest;

import me.yokeyword.fragmentation.SupportActivity;

public final class PermissionOrSettingsRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public PermissionOrSettingsRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;

        Object currentTarget = this.target;

        switch (currentMode) {
            case 0:
                // The target's type must match the mode, or the cast throws ClassCastException; a
                // null request in mode 0 is skipped.
                PermissionRequest req = (PermissionRequest) currentTarget;
                if (req != null) {
                    req.grant(req.getResources());
                }
                return;

            default:
                // opens the system settings page of this app
                SupportActivity fragment = (SupportActivity) currentTarget;
                Context ctx = fragment;

                Intent i = new Intent();
                // The settings screen opens in a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme Uri holding this app's package name selects its own details
                // page.
                Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
                i.setData(uri);
                ctx.startActivity(i);
        }
    }
}
