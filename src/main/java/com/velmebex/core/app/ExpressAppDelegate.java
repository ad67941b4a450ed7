/*
 * Settings and callbacks an app module supplies: its environment type, host URL and locale choice,
 * plus hooks for configuration, teardown and the app moving to front or back.
 */
package com.velmebex.core.app;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public interface ExpressAppDelegate {
    List specifiedCodeHandlers();

    BuildEnvType getEnvType();

    boolean getLocaleByApp();

    void onAppToFront(Activity activity);

    void onAppToBackend(Activity activity);

    void config(Application application);

    void unConfig(Application application);
    String getAppHostUrl(boolean isTest, String areaCode);
}
