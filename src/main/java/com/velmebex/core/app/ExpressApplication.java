/*
 * Application base class that sets up process-wide state at startup. On attach it points
 * ConfigManager at the default shared preferences and runs the MultiDex step. In onCreate it
 * publishes itself in static fields, configures the lazily created app config, picks envName from
 * the build environment and registers an ActivityTracker of type 0, which maintains the public
 * startedCount and currentActivity.
 */
package com.velmebex.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import appholder.NativeLoader;

import config.ConfigManager;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ExpressApplication extends Application implements AppHost {
    public static ExpressApplication instance = null;
    public int startedCount = 0;
    public Activity currentActivity;
    public static String envName = "0";
    /**
     * Created on the first getAppConfig call by ExpressApplication$mConfig$2 with this
     * application; later calls return the same object.
     */
    public final Lazy mConfig$delegate = LazyKt.lazy(new ExpressApplication$mConfig$2(this));

    public final AppConfigInterface getAppConfig() {
        return (AppConfigInterface) this.mConfig$delegate.getValue();
    }

    public final void installMultiDex(Context base){
        super.attachBaseContext(base);
        // The step runs only while a_2.b is false. super.attachBaseContext comes first because
        // getApplicationInfo delegates to the base context.
        if (!androidx.multidex.a_2.b) {
            try {
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                }
                if (applicationInfo != null) {
                    androidx.multidex.a_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (final Exception ex) {
                Log.e("MultiDex", "MultiDex installation failure", ex);
                // A failure is logged with its cause and then rethrown carrying only the message,
                // which stops startup.
                throw new RuntimeException("MultiDex installation failed (" + ex.getMessage() + ").");
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Preferences are set here so ConfigManager reads work during attachment; onCreate sets
        // them again from the application itself.
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(base);
        installMultiDex(base);
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        NativeLoader.application = this;
        ConfigManager.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        getAppConfig().config(this);

        // envName stays "0" unless a Develop build finds a stored "env" string or the build is
        // Training, which gives "2".
        if (getAppConfig().getEnvType() == BuildEnvType.Develop) {
            String value = ConfigManager.getString("env");
            if (value != null) {
                envName = value;
            }
        } else {
            if (getAppConfig().getEnvType() == BuildEnvType.Training) {
                envName = "2";
            }
        }
        registerActivityLifecycleCallbacks(new ActivityTracker(this, 0));
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        getAppConfig().unConfig(this);
    }

}
