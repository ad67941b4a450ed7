/*
 * Receives every activity lifecycle event and routes it by type to one of three behaviours, with
 * target holding the state each behaviour needs. Type 0 expects an ExpressApplication: it counts
 * started activities in its shared startedCount to report the app moving to front or back, records
 * the resumed activity, and in non-Online builds posts work to each new activity's content view.
 * Type 1 expects an x1_2 and hands each event to objects reached through its b field. Any other
 * type expects a Set and handles each notification-launch intent once.
 */
package com.velmebex.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji2.text.n_2;

import com.google.android.gms.internal.measurement.b1;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.d2;
import com.google.android.gms.measurement.internal.e2_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.gms.measurement.internal.r2_2;
import com.google.android.gms.measurement.internal.s1;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.x1_2;
import com.google.android.gms.measurement.internal.z0_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  // 0: the application's own tracking, 1: measurement callbacks, other: notification intent tracking
  public final int type;
  /**
   * Its runtime type must match type: an ExpressApplication for 0, an x1_2 for 1 and a Set of
   * intents otherwise, or the first event fails with ClassCastException.
   */
  public final Object target;

  public ActivityTracker(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  private void notifyDestroyed(Activity activity) {

  }

  private void notifyPaused(Activity activity) {

  }

  private void notifyStarted(Activity activity) {

  }

  private void notifyStopped(Activity activity) {

  }

  private void notifySaveState(Activity activity, Bundle outState) {

  }

  private void notifyResumed(Activity activity) {

  }

  private void notifyCreated(Activity activity) {

  }

  private void notifyForeground(Activity activity) {

  }

  private void notifyBackground(Activity activity) {

  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    switch (type) {
      case 0: {
        ExpressApplication application = (ExpressApplication) target;
        // This applies to non-Online builds only. A null activity or a root content view that is
        // not a FrameLayout posts nothing; otherwise post defers the n_2 runnable to the UI
        // thread's queue instead of running it inside onCreate.
        if (application.getAppConfig().getEnvType() != BuildEnvType.Online) {
          View view;
          if (activity == null) {
            view = null;
          } else {
            view = activity.findViewById(android.R.id.content);
          }
          if (view instanceof FrameLayout) {
            FrameLayout content = (FrameLayout) view;
            content.post(new n_2(content, activity, application, 3));
          }
        }
        return;
      }
      case 1: {
        a1_2 service = (a1_2) ((x1_2) target).b;
        try {
          g0_2 logger = service.i;
          a1_2.k(logger);
          logger.o.b("onActivityCreated");
          Intent intent = activity.getIntent();
          // Returning early for a null intent still runs the finally block, so B always receives
          // the activity and its saved state.
          if (intent == null) {
            return;
          }
          Uri data = intent.getData();
          // Only hierarchical URIs are read, such as a content or http URI but not an opaque
          // mailto URI, because getQueryParameter throws UnsupportedOperationException on opaque
          // ones.
          if (data != null && data.isHierarchical()) {
            a1_2.i(service.l);
            String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
            String source;
            // The source is "gs" when the referrer name equals one of the three fixed strings. It
            // is "auto" otherwise, including when the extra is absent, since a null never equals
            // them.
            if (!"android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(referrerName)
                && !"https://www.google.com".equals(referrerName)
                && !"android-app://com.google.appcrawler".equals(referrerName)) {
              source = "auto";
            } else {
              source = "gs";
            }
            String referrer = data.getQueryParameter("referrer");
            // savedInstanceState is null only on a first creation, not when the activity is
            // recreated from saved state.
            boolean isFreshStart = savedInstanceState == null;
            z0_2 scheduler = service.j;
            a1_2.k(scheduler);
            scheduler.A(new s1(this, isFreshStart, data, source, referrer));
          }
        } catch (RuntimeException e) {
          // Any RuntimeException from the steps above is passed to c of logger.g instead of
          // propagating out of the lifecycle callback.
          g0_2 logger = service.i;
          a1_2.k(logger);
          logger.g.c(e, "Throwable caught in onActivityCreated");
        } finally {
          e2_2 screenService = service.o;
          a1_2.j(screenService);
          screenService.B(activity, savedInstanceState);
        }
        return;
      }
      default: {
        Intent intent = activity.getIntent();
        // add returns false for an intent already in the set, so each intent is processed once
        // even if the activity is created again with the same Intent object. Intent does not
        // override equals, so the check is by identity. With the set from the no-argument
        // constructor, keys are weak and drop out once nothing else holds them.
        if (intent != null && ((Set) target).add(intent)) {
          Bundle analyticsData = null;
          try {
            // A RuntimeException while reading extras is logged and treated as having no analytics
            // data.
            Bundle extras = intent.getExtras();
            if (extras != null) {
              analyticsData = extras.getBundle("gcm.n.analytics_data");
            }
          } catch (RuntimeException e) {
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
          }
          // Processing continues only when the nested bundle exists and its "google.c.a.e" entry
          // is exactly the string "1". An int 1 fails this, because getString returns null on a
          // type mismatch.
          if (analyticsData == null ? false : "1".equals(analyticsData.getString("google.c.a.e"))) {
            if (analyticsData != null) {
              // The campaign event is logged only when "google.c.a.tc" is also "1", but bg.b_2.j
              // receives the bundle with "_no" whenever the first check passed.
              if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                ab.a_2 analytics = (ab.a_2) com.google.firebase.a_2.c().b(ab.a_2.class);
                Log.isLoggable("FirebaseMessaging", 3);
                if (analytics != null) {
                  String campaignId = analyticsData.getString("google.c.a.c_id");
                  ab.b_2 connector = (ab.b_2) analytics;
                  if (!bb.b_2.c.contains("fcm")) {
                    b1 measurement = (b1) connector.a.b;
                    measurement.b(new p0_2(measurement, campaignId, 3));
                  }
                  // campaignId is null when the bundle lacks "google.c.a.c_id", and putString
                  // stores that null as it is.
                  Bundle params = new Bundle();
                  params.putString("source", "Firebase");
                  params.putString("medium", "notification");
                  params.putString("campaign", campaignId);
                  connector.a("fcm", "_cmp", params);
                } else {
                  Log.w("FirebaseMessaging",
                      "Unable to set user property for conversion tracking:  analytics library is missing");
                }
              } else {
                Log.isLoggable("FirebaseMessaging", 3);
              }
            }
            bg.b_2.j(analyticsData, "_no");
          }
        }
        return;
      }
    }
  }

  @Override public void onActivityStarted(Activity activity) {
    switch (type) {
      case 0: {
        ExpressApplication application = (ExpressApplication) target;
        // Only the 0 to 1 step reports front. For example, A starts (0 to 1, front), B starts (2),
        // A stops (1), then B stops (0, back, in onActivityStopped).
        if (application.startedCount == 0) {
          application.getAppConfig().onAppToFront(activity);
        }
        application.startedCount++;
        return;
      }
      default:
        return;
    }
  }

  @Override public void onActivityResumed(Activity activity) {
    switch (type) {
      case 0:
        ((ExpressApplication) target).currentActivity = activity;
        return;
      case 1: {
        v2_2 sessionService = ((a1_2) ((x1_2) target).b).k;
        a1_2.j(sessionService);
        ((a1_2) sessionService.b).n.getClass();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. The
        // time goes to r2_2 with 0 here, and onActivityPaused passes its time with 1.
        long resumedAt = SystemClock.elapsedRealtime();
        z0_2 sessionScheduler = ((a1_2) sessionService.b).j;
        a1_2.k(sessionScheduler);
        sessionScheduler.A(new r2_2(sessionService, resumedAt, 0));
        e2_2 screenService = ((a1_2) ((x1_2) target).b).o;
        a1_2.j(screenService);
        // The outer and inner blocks lock the same screenService.m. Java monitors are reentrant,
        // so the nested lock does not deadlock.
        synchronized (screenService.m) {
          screenService.l = true;
          // Only a change of resumed activity updates h and clears i; resuming the same activity
          // again leaves both as they are.
          if (activity != screenService.h) {
            synchronized (screenService.m) {
              screenService.h = activity;
              screenService.i = false;
            }
            if (((a1_2) screenService.b).g.D()) {
              screenService.j = null;
              z0_2 scheduler = ((a1_2) screenService.b).j;
              a1_2.k(scheduler);
              scheduler.A(new d2(screenService, 1));
            }
          }
        }
        // g.D() also picks the branch in onActivityPaused, onActivitySaveInstanceState and
        // onActivityDestroyed.
        if (!((a1_2) screenService.b).g.D()) {
          screenService.d = screenService.j;
          z0_2 scheduler = ((a1_2) screenService.b).j;
          a1_2.k(scheduler);
          scheduler.A(new d2(screenService, 0));
        } else {
          screenService.w(activity, screenService.C(activity), false);
          com.bumptech.glide.load.engine.bitmap_recycle.a_2 engagement = ((a1_2) screenService.b).m();
          ((a1_2) engagement.b).n.getClass();
          long engagedAt = SystemClock.elapsedRealtime();
          z0_2 scheduler = ((a1_2) engagement.b).j;
          a1_2.k(scheduler);
          scheduler.A(new p_2(0, engagedAt, engagement));
        }
        return;
      }
      default:
        return;
    }
  }

  @Override public void onActivityPaused(Activity activity) {
    switch (type) {
      case 0:
        return;
      case 1: {
        e2_2 screenService = ((a1_2) ((x1_2) target).b).o;
        a1_2.j(screenService);
        synchronized (screenService.m) {
          screenService.l = false;
          screenService.i = true;
        }
        ((a1_2) screenService.b).n.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!((a1_2) screenService.b).g.D()) {
          screenService.d = null;
          z0_2 scheduler = ((a1_2) screenService.b).j;
          a1_2.k(scheduler);
          scheduler.A(new p_2(1, elapsedRealtime, screenService));
        } else {
          b2_2 screen = screenService.C(activity);
          screenService.e = screenService.d;
          screenService.d = null;
          z0_2 scheduler = ((a1_2) screenService.b).j;
          a1_2.k(scheduler);
          scheduler.A(new cf.a_2(screenService, screen, elapsedRealtime));
        }
        v2_2 sessionService = ((a1_2) ((x1_2) target).b).k;
        a1_2.j(sessionService);
        ((a1_2) sessionService.b).n.getClass();
        long pausedAt = SystemClock.elapsedRealtime();
        z0_2 sessionScheduler = ((a1_2) sessionService.b).j;
        a1_2.k(sessionScheduler);
        sessionScheduler.A(new r2_2(sessionService, pausedAt, 1));
        return;
      }
      default:
        // Only a finishing activity's intent is removed, so an Intent object that comes back later
        // is handled again, while a merely paused activity keeps its entry.
        if (activity.isFinishing()) {
          ((Set) target).remove(activity.getIntent());
        }
        return;
    }
  }

  @Override public void onActivityStopped(Activity activity) {
    switch (type) {
      case 0: {
        ExpressApplication application = (ExpressApplication) target;
        // The pre-decrement compares the value after the decrement, so the 1 to 0 step reports
        // back.
        if (--application.startedCount == 0) {
          application.getAppConfig().onAppToBackend(activity);
        }
        return;
      }
      default:
        return;
    }
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    switch (type) {
      case 0:
        Log.e("Tag", String.valueOf(activity));
        return;
      case 1: {
        e2_2 screenService = ((a1_2) ((x1_2) target).b).o;
        a1_2.j(screenService);
        // Saving needs g.D() true, a non-null outState and an entry in g for this activity. The
        // bundle maps the b2_2 fields c, a and b to id, name and referrer_name, and reaches B
        // through savedInstanceState on the next creation.
        if (((a1_2) screenService.b).g.D() && outState != null) {
          b2_2 screen = (b2_2) screenService.g.get(activity);
          if (screen != null) {
            Bundle screenState = new Bundle();
            screenState.putLong("id", screen.c);
            screenState.putString("name", screen.a);
            screenState.putString("referrer_name", screen.b);
            outState.putBundle("com.google.app_measurement.screen_service", screenState);
          }
        }
        return;
      }
      default:
        return;
    }
  }

  @Override public void onActivityDestroyed(Activity activity) {
    switch (type) {
      case 0:
        return;
      case 1: {
        e2_2 screenService = ((a1_2) ((x1_2) target).b).o;
        a1_2.j(screenService);
        synchronized (screenService.m) {
          // h is cleared only if it still refers to this activity, so destroying an older activity
          // after a newer one has resumed keeps the newer reference.
          if (activity == screenService.h) {
            screenService.h = null;
          }
        }
        if (((a1_2) screenService.b).g.D()) {
          screenService.g.remove(activity);
        }
        return;
      }
      default:
        return;
    }
  }

  public ActivityTracker() {
    // The no-argument form falls into the default branches, and its WeakHashMap-backed set does
    // not keep intents alive.
    type = 2;
    target = Collections.newSetFromMap(new WeakHashMap<>());
  }
}
