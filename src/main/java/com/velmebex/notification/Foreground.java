/*
 * Keeps one process-wide tracker that flags the app foreground on every resume and schedules a
 * delayed check on every pause. The static accessors take the instance as a parameter, so
 * ForegroundNotifyTask can read and reset the flags and the listener list through them. The
 * lifecycle callbacks and the handler both run on the main looper.
 */
package com.velmebex.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether the app is in the foreground from its activities' lifecycle. A pause marks the
 * app background only if no activity resumes within CHECK_DELAY (ForegroundNotifyTask), so moving
 * between two activities is not reported.
 */
public final class Foreground implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = Foreground.class.getName();
    public static final long CHECK_DELAY = 500;

    public interface Listener {
        void onBecameBackground();
    }

    private static Foreground instance;

    private boolean foreground = false;
    /**
     * Starts true, so the app reads as paused before any activity has resumed.
     */
    private boolean paused = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets listeners be added or removed while it is being iterated.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Runnable check;

    /**
     * Repeat calls return the existing instance without registering again, so the callbacks are
     * added only once.
     */
    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static boolean isForeground(Foreground foreground) {
        return foreground.foreground;
    }

    public static boolean isPaused(Foreground foreground) {
        return foreground.paused;
    }

    /**
     * Clears only the foreground flag; paused and any pending check stay as they are.
     */
    public static void markBackground(Foreground foreground) {
        foreground.foreground = false;
    }

    public static List<Listener> getListeners(Foreground foreground) {
        return foreground.listeners;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        // Example: activity A pauses at t=0 and B resumes at t=200 ms, inside the 500 ms
        // CHECK_DELAY. The check posted at the pause is removed here and never runs.
        if (check != null) {
            handler.removeCallbacks(check);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Only one check is pending at a time. The older one is dropped, so the delay always
        // counts from the latest pause.
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = new ForegroundNotifyTask(this);
        handler.postDelayed(check, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
