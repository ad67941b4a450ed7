package androidx.emoji2.font;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.u_2;
import androidx.biometric.t_2;
import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;
import androidx.lifecycle.v_2;
import androidx.room.x_2;

import ca.r_2;

import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.b2_2;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.gms.measurement.internal.d1_2;
import com.google.android.gms.measurement.internal.d3_2;
import com.google.android.gms.measurement.internal.e0_2;
import com.google.android.gms.measurement.internal.f1;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.h1_2;
import com.google.android.gms.measurement.internal.j1_2;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.m2_2;
import com.google.android.gms.measurement.internal.n0_2;
import com.google.android.gms.measurement.internal.n2_2;
import com.google.android.gms.measurement.internal.o0_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.q1_2;
import com.google.android.gms.measurement.internal.r0_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.x1_2;
import com.google.android.gms.measurement.internal.y_2;
import com.google.android.gms.measurement.internal.z;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.crashlytics.internal.common.w_2;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ui.FreeCropActivity;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import x8.Checks;

/**
 * One Runnable that serves many unrelated tasks. The kind picks the branch in run(), and each
 * branch reads first and second as different types. A kind paired with arguments of the wrong
 * types fails with a ClassCastException at run time, not at construction.
 */
public final class TaskRunnable implements Runnable {
    // Selects which task run() performs on the two arguments.
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object firstObj, Object secondObj) {
        this.kind = kind;
        this.first = firstObj;
        this.second = secondObj;
    }

    /**
     * The two object parameters come in the reverse order of the three-argument constructor: the
     * second parameter is stored in second and the third in first. The boolean only selects this
     * overload and is never read.
     */
    public TaskRunnable(int kind, Object secondObj, Object firstObj, boolean marker) {
        this.kind = kind;
        this.second = secondObj;
        this.first = firstObj;
    }

    /**
     * The kind is fixed at 15. The connection goes to second and the service to first. The third
     * parameter is ignored.
     */
    public TaskRunnable(q0_2 connection, a0_2 service, q0_2 sameConnection) {
        this.kind = 15;
        this.second = connection;
        this.first = service;
    }

    /**
     * The kind is fixed at 29, so run() takes the default branch. The boolean is ignored.
     */
    public TaskRunnable(SwipeDismissBehavior sdb, View view, boolean b) {
        this.kind = 29;
        this.second = sdb;
        this.first = view;
    }

    @Override
    public final void run() {
        // Kinds 0 to 28 have their own cases. Every other value, including the 29 set by the
        // SwipeDismissBehavior constructor, falls to default, which casts second to
        // SwipeDismissBehavior and first to View.
        switch (this.kind) {
            case 0:
                {
                    v.h_2 fontRequest = (v.h_2) this.first;
                    Typeface typeface = (Typeface) this.second;
                    u.o_2 callback = fontRequest.a;
                    // With no callback, the typeface is dropped.
                    if (callback != null) {
                        callback.c(typeface);
                    }
                    return;
                }
            case 1:
                ((FocusChangeListener) this.first).accept(this.second);
                return;
            case 2:
                {
                    androidx.biometric.w_2 viewModel = ((androidx.biometric.o_2) this.second).u;
                    // The object held in b is created on first use.
                    if (viewModel.b == null) {
                        viewModel.b = new t_2();
                    }
                    viewModel.b.g((androidx.biometric.r_2) this.first);
                    return;
                }
            case 3:
                ((v_2) this.first).b((WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1) this.second);
                return;
            case 4:
                {
                    x_2 executor = (x_2) this.second;
                    // executor.a() runs after the wrapped runnable whether it returns or throws.
                    // Any exception still propagates.
                    try {
                        ((Runnable) this.first).run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
            case 5:
                {
                    kotlinx.coroutines.g_2 continuation = (kotlinx.coroutines.g_2) this.first;
                    try {
                        continuation.resumeWith(((xa.a_2) this.second).get());
                    } catch (Throwable e) {
                        // The continuation gets the cause when there is one. Cancellation is
                        // judged on the caught exception itself, not on its cause.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            cause = e;
                        }
                        if (e instanceof CancellationException) {
                            continuation.j(cause);
                        } else {
                            TextJoiner.B(cause, continuation);
                        }
                    }
                    return;
                }
            case 6:
                {
                    be.i_2 client = ((be.h_2) this.second).a;
                    String packageName = (String) this.first;
                    try {
                        // Any exception in these steps is logged and swallowed. The steps after
                        // the failing one are skipped, so the looper may be left running.
                        vd.Logger2.f("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT request start");
                        client.a.getRecognitionRequestMapping().removeActivityUpdatesMappingInfoByPackageName(packageName);
                        client.a.getTransitionMappingManager().removeActivityTransitionMappingInfoByPackageName(packageName);
                        client.a.scheduleTimer();
                        client.d.remove(packageName);
                        // quitSafely lets messages that are already due finish before the looper
                        // stops.
                        client.b.getLooper().quitSafely();
                        vd.Logger2.e("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT request success!");
                    } catch (Exception e) {
                        vd.Logger2.d("ActivityRecognitionClientImpl", "uninstall:" + packageName + " remove AR and AT exception");
                    }
                    return;
                }
            case 7:
                // When the source task's d is set, the continuation is skipped and only o() is
                // called on the result task.
                if (((r_2) this.first).d) {
                    ((ca.l_2) this.second).d.o();
                } else {
                    Object thenResult;
                    try {
                        thenResult = ((ca.l_2) this.second).c.k((ca.h_2) this.first);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped only when its cause is an
                        // Exception. Otherwise the wrapper itself is passed on.
                        if (e.getCause() instanceof Exception) {
                            ((ca.l_2) this.second).d.m((Exception) e.getCause());
                            return;
                        }
                        ((ca.l_2) this.second).d.m(e);
                        return;
                    } catch (Exception e) {
                        ((ca.l_2) this.second).d.m(e);
                        return;
                    }
                    ((ca.l_2) this.second).d.n(thenResult);
                }
                return;
            case 8:
                {
                    ca.l_2 listener = (ca.l_2) this.second;
                    r_2 resultTask = listener.d;
                    ca.h_2 thenTask;
                    try {
                        thenTask = (ca.h_2) listener.c.k((ca.h_2) this.first);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            resultTask.m((Exception) e.getCause());
                            return;
                        }
                        resultTask.m(e);
                        return;
                    } catch (Exception e) {
                        resultTask.m(e);
                        return;
                    }
                    // A null continuation result becomes a failure on the listener instead of
                    // throwing here.
                    if (thenTask == null) {
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        // The listener is registered for all three outcomes on the same executor.
                        ca.o_2 executor = ca.j_2.b;
                        thenTask.d(executor, listener);
                        thenTask.c(executor, listener);
                        thenTask.a(executor, listener);
                    }
                    return;
                }
            case 9:
                // The listener is read and invoked under lock c. A null listener means the
                // callback is skipped.
                synchronized (((ca.m_2) this.second).c) {
                    ca.d_2 completeListener = (ca.d_2) ((ca.m_2) this.second).d;
                    if (completeListener != null) {
                        completeListener.c((ca.h_2) this.first);
                    }
                }
                return;
            case 10:
                synchronized (((ca.m_2) this.second).c) {
                    ca.e failureListener = (ca.e) ((ca.m_2) this.second).d;
                    if (failureListener != null) {
                        Exception exception = ((ca.h_2) this.first).e();
                        Checks.h(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 11:
                synchronized (((ca.m_2) this.second).c) {
                    ca.f successListener = (ca.f) ((ca.m_2) this.second).d;
                    if (successListener != null) {
                        successListener.onSuccess(((ca.h_2) this.first).f());
                    }
                }
                return;
            case 12:
                {
                    ca.m_2 listener = (ca.m_2) this.second;
                    r_2 thenTask;
                    try {
                        thenTask = ((ca.g_2) listener.c).f(((ca.h_2) this.first).f());
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            listener.onFailure((Exception) e.getCause());
                            return;
                        }
                        listener.onFailure(e);
                        return;
                    } catch (CancellationException e) {
                        listener.m();
                        return;
                    } catch (Exception e) {
                        listener.onFailure(e);
                        return;
                    }
                    if (thenTask == null) {
                        listener.onFailure(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    ca.o_2 executor = ca.j_2.b;
                    thenTask.d(executor, listener);
                    thenTask.c(executor, listener);
                    thenTask.a(executor, listener);
                    return;
                }
            case 13:
                {
                    r_2 task = (r_2) this.first;
                    try {
                        // A Throwable that is not an Exception is wrapped, so the task always
                        // completes one way or the other.
                        task.n(((Callable) this.second).call());
                    } catch (Exception e) {
                        task.m(e);
                    } catch (Throwable th) {
                        task.m(new RuntimeException(th));
                    }
                    return;
                }
            case 14:
                {
                    ((h1_2) this.first).e();
                    if (com.google.android.gms.measurement.internal.s_2.a()) {
                        ((h1_2) this.first).a().A(this);
                    } else {
                        // The old value is read before being cleared, so b() runs only when c was
                        // non-zero.
                        boolean wasScheduled = ((com.google.android.gms.measurement.internal.k_2) this.second).c != 0L;
                        ((com.google.android.gms.measurement.internal.k_2) this.second).c = 0L;
                        if (wasScheduled) {
                            ((com.google.android.gms.measurement.internal.k_2) this.second).b();
                        }
                    }
                    return;
                }
            case 15:
                {
                    q0_2 connection = (q0_2) this.second;
                    r0_2 referrerClient = connection.b;
                    String packageName = connection.a;
                    a0_2 referrerService = (a0_2) this.first;
                    a1_2 measurement = referrerClient.b;
                    z0_2 worker = measurement.j;
                    a1_2.k(worker);
                    worker.s();
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        com.google.android.gms.internal.common.a_2 proxy = (com.google.android.gms.internal.measurement.y_2) referrerService;
                        Parcel data = proxy.x();
                        com.google.android.gms.internal.measurement.x_2.c(data, bundle);
                        Parcel reply = proxy.z(1, data);
                        // Exceptions from the call are logged, not rethrown. A null reply bundle
                        // is only logged.
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.x_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            g0_2 logger = measurement.i;
                            a1_2.k(logger);
                            logger.g.b("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        g0_2 logger = measurement.i;
                        a1_2.k(logger);
                        logger.g.c(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                    z0_2 workerAfter = measurement.j;
                    a1_2.k(workerAfter);
                    workerAfter.s();
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 16:
                {
                    a1_2 measurement = (a1_2) this.second;
                    p0_2 storage = measurement.h;
                    l1_2 params = (l1_2) this.first;
                    z0_2 worker = measurement.j;
                    AtomicInteger initializedCount = measurement.F;
                    g0_2 logger = measurement.i;
                    a1_2.k(worker);
                    worker.s();
                    com.google.android.gms.measurement.internal.f config = measurement.g;
                    com.google.android.gms.measurement.internal.l_2 deviceState = new com.google.android.gms.measurement.internal.l_2(measurement);
                    deviceState.v();
                    measurement.v = deviceState;
                    z appInfo = new z(measurement, params.f);
                    appInfo.u();
                    measurement.w = appInfo;
                    com.google.android.gms.measurement.internal.a0_2 localStore = new com.google.android.gms.measurement.internal.a0_2(measurement);
                    localStore.u();
                    measurement.t = localStore;
                    n2_2 serviceClient = new n2_2(measurement);
                    serviceClient.u();
                    measurement.u = serviceClient;
                    d3_2 utils = measurement.l;
                    a1_2 utilsOwner = (a1_2) utils.b;
                    // Each component carries its own c flag. A second initialization throws, and
                    // the flag is set only after the whole setup has succeeded.
                    if (utils.c) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    utils.s();
                    Random random = new SecureRandom();
                    long nextLong = random.nextLong();
                    // A zero draw is retried once. If the second draw is also zero, a message is
                    // logged and that value is still stored.
                    if (nextLong == 0L) {
                        nextLong = random.nextLong();
                        if (nextLong == 0L) {
                            g0_2 utilsLogger = ((a1_2) utils.b).i;
                            a1_2.k(utilsLogger);
                            utilsLogger.j.b("Utils falling back to Random for random id");
                        }
                    }
                    utils.e_3.set(nextLong);
                    utilsOwner.d();
                    utils.c = true;
                    if (storage.c) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    // Mode 0 is Context.MODE_PRIVATE.
                    storage.d = ((a1_2) storage.b).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                    // The flag is read before it is written, so p is false only on the first run
                    // that opens this file. Later runs read true.
                    storage.p = storage.d.getBoolean("has_been_opened", false);
                    if (!storage.p) {
                        SharedPreferences.Editor editor = storage.d.edit();
                        editor.putBoolean("has_been_opened", true);
                        editor.apply();
                    }
                    // A negative configured value is clamped to 0 here.
                    long max = Math.max(0L, ((Long) com.google.android.gms.measurement.internal.w_2.c.a(null)).longValue());
                    o0_2 healthMonitor = new o0_2();
                    healthMonitor.e = storage;
                    Checks.e("health_monitor");
                    Checks.b(max > 0L);
                    // The three preference keys share the "health_monitor" prefix that was passed
                    // just above.
                    healthMonitor.b = "health_monitor:start";
                    healthMonitor.c = "health_monitor:count";
                    healthMonitor.d = "health_monitor:value";
                    healthMonitor.a = max;
                    storage.e = healthMonitor;
                    ((a1_2) storage.b).d();
                    storage.c = true;
                    z identity = measurement.w;
                    a1_2 identityOwner = (a1_2) identity.b;
                    if (identity.c) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    Context context = identityOwner.a;
                    String resourcesPackage = identityOwner.s;
                    String customAppId = identityOwner.b;
                    g0_2 identityLogger = identityOwner.i;
                    String packageName = context.getPackageName();
                    PackageManager packageManager = context.getPackageManager();
                    // "unknown" remains only when there is no PackageManager or the lookup throws.
                    // A null installer becomes "manual_install", and the store package named below
                    // is recorded as an empty string.
                    String installerPackage = "unknown";
                    String versionName = "Unknown";
                    // Integer.MIN_VALUE stays as the version code whenever package info cannot be
                    // read.
                    int versionCode = Integer.MIN_VALUE;
                    if (packageManager == null) {
                        a1_2.k(identityLogger);
                        identityLogger.g.c(g0_2.z(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
                    } else {
                        try {
                            installerPackage = packageManager.getInstallerPackageName(packageName);
                        } catch (IllegalArgumentException e) {
                            a1_2.k(identityLogger);
                            identityLogger.g.c(g0_2.z(packageName), "Error retrieving app installer package name. appId");
                        }
                        if (installerPackage == null) {
                            installerPackage = "manual_install";
                        } else if ("com.android.vending".equals(installerPackage)) {
                            installerPackage = "";
                        }
                        String appName = "Unknown";
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            if (packageInfo != null) {
                                CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                // An empty application label is recorded as "Unknown".
                                appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                                versionName = packageInfo.versionName;
                                versionCode = packageInfo.versionCode;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            a1_2.k(identityLogger);
                            identityLogger.g.d("Error retrieving package info. appId, appName", g0_2.z(packageName), appName);
                        }
                    }
                    identity.d = packageName;
                    identity.g = installerPackage;
                    identity.e = versionName;
                    identity.f = versionCode;
                    identity.h = 0L;
                    // The custom app id is used only when it is non-empty and the owner's c equals
                    // "am".
                    boolean useCustomAppId = !TextUtils.isEmpty(customAppId) && "am".equals(identityOwner.c);
                    int collectionState = identityOwner.l();
                    // Codes 0 to 7 each log their own reason. Any other value logs the denied
                    // storage consent message.
                    switch (collectionState) {
                        case 0:
                            a1_2.k(identityLogger);
                            identityLogger.o.b("App measurement collection enabled");
                            break;
                        case 1:
                            a1_2.k(identityLogger);
                            identityLogger.m.b("App measurement deactivated via the manifest");
                            break;
                        case 2:
                            a1_2.k(identityLogger);
                            identityLogger.o.b("App measurement deactivated via the init parameters");
                            break;
                        case 3:
                            a1_2.k(identityLogger);
                            identityLogger.m.b("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            break;
                        case 4:
                            a1_2.k(identityLogger);
                            identityLogger.m.b("App measurement disabled via the manifest");
                            break;
                        case 5:
                            a1_2.k(identityLogger);
                            identityLogger.o.b("App measurement disabled via the init parameters");
                            break;
                        case 6:
                            a1_2.k(identityLogger);
                            identityLogger.l.b("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            break;
                        case 7:
                            a1_2.k(identityLogger);
                            identityLogger.m.b("App measurement disabled via the global data collection setting");
                            break;
                        default:
                            a1_2.k(identityLogger);
                            identityLogger.m.b("App measurement disabled due to denied storage consent");
                            break;
                    }
                    identity.m = "";
                    identity.n = "";
                    if (useCustomAppId) {
                        identity.n = customAppId;
                    }
                    try {
                        String googleAppId = j1_2.i(context, resourcesPackage);
                        // A non-empty id is kept as it is, and an empty or null one becomes "".
                        // Only when it is non-empty is n overwritten with the admob id, which
                        // replaces any custom id and can be null.
                        identity.m = true != TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                        if (!TextUtils.isEmpty(googleAppId)) {
                            Resources resources = context.getResources();
                            // When no resource package is given, the lookup uses the package
                            // returned by j1_2.b(context).
                            int identifier = resources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(resourcesPackage) ? j1_2.b(context) : resourcesPackage);
                            String admobAppId;
                            // getIdentifier returns 0 when no such resource exists, which is
                            // handled the same way as a missing string.
                            if (identifier != 0) {
                                try {
                                    admobAppId = resources.getString(identifier);
                                } catch (Resources.NotFoundException e) {
                                    admobAppId = null;
                                }
                            } else {
                                admobAppId = null;
                            }
                            identity.n = admobAppId;
                        }
                        if (collectionState == 0) {
                            a1_2.k(identityLogger);
                            identityLogger.o.d("App measurement enabled for app package, google app id", identity.d,
                                    TextUtils.isEmpty(identity.m) ? identity.n : identity.m);
                        }
                    } catch (IllegalStateException e) {
                        a1_2.k(identityLogger);
                        identityLogger.g.d("Fetching Google App Id failed with exception. appId", g0_2.z(packageName), e);
                    }
                    identity.j = null;
                    com.google.android.gms.measurement.internal.f identityConfig = identityOwner.g;
                    a1_2 configOwner = (a1_2) identityConfig.b;
                    Checks.e("analytics.safelisted_events");
                    BaseBundle metadata = identityConfig.z();
                    Integer safelistResId;
                    // Null metadata, a missing key and a missing string array all end with the
                    // safelist unset.
                    if (metadata == null) {
                        g0_2 configLogger = configOwner.i;
                        a1_2.k(configLogger);
                        configLogger.g.b("Failed to load metadata: Metadata bundle is null");
                        safelistResId = null;
                    } else if (metadata.containsKey("analytics.safelisted_events")) {
                        safelistResId = metadata.getInt("analytics.safelisted_events");
                    } else {
                        safelistResId = null;
                    }
                    List<String> safelistedEvents;
                    if (safelistResId != null) {
                        try {
                            String[] stringArray = configOwner.a.getResources().getStringArray(safelistResId);
                            if (stringArray != null) {
                                safelistedEvents = Arrays.asList(stringArray);
                            } else {
                                safelistedEvents = null;
                            }
                        } catch (Resources.NotFoundException e) {
                            g0_2 configLogger = configOwner.i;
                            a1_2.k(configLogger);
                            configLogger.g.c(e, "Failed to load string array from metadata: resource not found");
                            safelistedEvents = null;
                        }
                    } else {
                        safelistedEvents = null;
                    }
                    // The list is only kept when every event name in it is valid.
                    boolean useSafelist = true;
                    if (safelistedEvents != null) {
                        if (safelistedEvents.isEmpty()) {
                            a1_2.k(identityLogger);
                            identityLogger.l.b("Safelisted event list is empty. Ignoring");
                            useSafelist = false;
                        } else {
                            for (String eventName : safelistedEvents) {
                                d3_2 eventUtils = identityOwner.l;
                                a1_2.i(eventUtils);
                                if (!eventUtils.W("safelisted event", eventName)) {
                                    useSafelist = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (useSafelist) {
                        identity.j = safelistedEvents;
                    }
                    if (packageManager != null) {
                        // The instant app flag is checked only when a PackageManager exists.
                        // Otherwise it is 0.
                        identity.l = app.packages.CommonUtils.isInstantApp2(context) ? 1 : 0;
                    } else {
                        identity.l = 0;
                    }
                    identityOwner.d();
                    identity.c = true;
                    a1_2.k(logger);
                    e0_2 infoLog = logger.m;
                    config.x();
                    infoLog.c(68000L, "App measurement initialized, version");
                    a1_2.k(logger);
                    infoLog.b("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String appId = appInfo.w();
                    if (TextUtils.isEmpty(measurement.b)) {
                        // An empty app id never matches the debug property.
                        if (TextUtils.isEmpty(appId) ? false : utilsOwner.g.t("debug.firebase.analytics.app").equals(appId)) {
                            a1_2.k(logger);
                            infoLog.b("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            a1_2.k(logger);
                            infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    .concat(String.valueOf(appId)));
                        }
                    }
                    a1_2.k(logger);
                    logger.n.b("Debug-level message logging enabled");
                    // If the counts differ, the mismatch is logged, and initialization still
                    // continues.
                    if (measurement.E != initializedCount.get()) {
                        a1_2.k(logger);
                        logger.g.d("Not all components initialized", measurement.E, initializedCount.get());
                    }
                    measurement.x = true;
                    zzcl initArgs = params.g;
                    Context appContext = measurement.a;
                    long startTime = measurement.G;
                    x1_2 frontend = measurement.p;
                    a1_2.k(worker);
                    worker.s();
                    a1_2.i(storage);
                    be.g_2 rollouts = storage.t;
                    be.g_2 instanceId = storage.g;
                    n0_2 firstOpen = storage.f;
                    com.google.android.gms.measurement.internal.g_2 consent = storage.x();
                    storage.s();
                    // A missing consent_source reads as 100.
                    int consentSource = storage.w().getInt("consent_source", 100);
                    Boolean allowAdStorage = config.A("google_analytics_default_allow_ad_storage");
                    Boolean allowAnalyticsStorage = config.A("google_analytics_default_allow_analytics_storage");
                    int newConsentSource;
                    com.google.android.gms.measurement.internal.g_2 newConsent;
                    // Manifest consent defaults are used with source -10 only when at least one of
                    // them is set and storage.A(-10) allows it. Otherwise the stored source, the
                    // app id and the init-args consent decide the outcome.
                    if (allowAdStorage == null && allowAnalyticsStorage == null || !storage.A(-10)) {
                        boolean empty = TextUtils.isEmpty(measurement.o().x());
                        newConsentSource = 30;
                        if (!empty && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                            a1_2.j(frontend);
                            frontend.F(com.google.android.gms.measurement.internal.g_2.b, -10, startTime);
                            newConsent = null;
                            newConsentSource = 100;
                        } else if (TextUtils.isEmpty(measurement.o().x()) && initArgs != null) {
                            Bundle initConsent = initArgs.g;
                            if (initConsent != null && storage.A(30)) {
                                newConsent = com.google.android.gms.measurement.internal.g_2.a(initConsent);
                                if (newConsent.equals(com.google.android.gms.measurement.internal.g_2.b)) {
                                    newConsent = null;
                                    newConsentSource = 100;
                                }
                            } else {
                                newConsent = null;
                                newConsentSource = 100;
                            }
                        } else {
                            newConsent = null;
                            newConsentSource = 100;
                        }
                    } else {
                        newConsent = new com.google.android.gms.measurement.internal.g_2(allowAdStorage, allowAnalyticsStorage);
                        newConsentSource = -10;
                    }
                    // A newly chosen consent replaces the stored one before G receives it. When
                    // none is chosen, G gets the value read from storage.
                    if (newConsent != null) {
                        a1_2.j(frontend);
                        frontend.F(newConsent, newConsentSource, startTime);
                        consent = newConsent;
                    }
                    a1_2.j(frontend);
                    frontend.G(consent);
                    // First open is written only while the stored value is 0, so the start time is
                    // recorded once. An app id change can overwrite it later.
                    if (firstOpen.a() == 0L) {
                        a1_2.k(logger);
                        logger.o.c(startTime, "Persisting first open");
                        firstOpen.b(startTime);
                    }
                    a1_2.j(frontend);
                    u_2 consentHelper = frontend.o;
                    if (consentHelper.A() && consentHelper.B()) {
                        p0_2 helperStorage = ((a1_2) consentHelper.b).h;
                        a1_2.i(helperStorage);
                        helperStorage.u.j(null);
                    }
                    // When h() is false, only diagnostics are logged, and only when f() is true.
                    // The consent and first open work above has already run.
                    if (!measurement.h()) {
                        if (measurement.f()) {
                            a1_2.i(utils);
                            if (!utils.Y("android.permission.INTERNET")) {
                                a1_2.k(logger);
                                logger.g.b("App is missing INTERNET permission");
                            }
                            if (!utils.Y("android.permission.ACCESS_NETWORK_STATE")) {
                                a1_2.k(logger);
                                logger.g.b("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            if (!app.packages.PackageManagerHolder.getPackageManager(appContext).b() && !config.G()) {
                                if (!d3_2.d0(appContext)) {
                                    a1_2.k(logger);
                                    logger.g.b("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceEnabled;
                                try {
                                    PackageManager appPackageManager = appContext.getPackageManager();
                                    if (appPackageManager != null) {
                                        // getServiceInfo throws NameNotFoundException when the
                                        // service is not declared, and that counts as disabled,
                                        // the same as a null or disabled entry.
                                        ServiceInfo serviceInfo = appPackageManager.getServiceInfo(new ComponentName(appContext,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                        serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                    } else {
                                        serviceEnabled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    serviceEnabled = false;
                                }
                                if (!serviceEnabled) {
                                    a1_2.k(logger);
                                    logger.g.b("AppMeasurementService not registered/enabled");
                                }
                            }
                            a1_2.k(logger);
                            logger.g.b("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // Either a GMP app id or a non-empty admob id is enough to continue.
                        boolean hasAppId = true;
                        if (TextUtils.isEmpty(measurement.o().x())) {
                            z currentIdentity = measurement.o();
                            currentIdentity.t();
                            if (TextUtils.isEmpty(currentIdentity.n)) {
                                hasAppId = false;
                            }
                        }
                        if (hasAppId) {
                            a1_2.i(utils);
                            String gmpAppId = measurement.o().x();
                            storage.s();
                            String storedGmpAppId = storage.w().getString("gmp_app_id", null);
                            z currentIdentity = measurement.o();
                            currentIdentity.t();
                            String admobAppId = currentIdentity.n;
                            storage.s();
                            // On an app id change, the whole preference file behind w() is
                            // cleared. Only measurement_enabled survives, and first open and the
                            // instance id are reset afterwards.
                            if (d3_2.e0(gmpAppId, storedGmpAppId, admobAppId, storage.w().getString("admob_app_id", null))) {
                                a1_2.k(logger);
                                logger.m.b("Rechecking which service to use due to a GMP App Id change");
                                storage.s();
                                storage.s();
                                Boolean measurementEnabled;
                                // contains() is checked first so that a key that was never set
                                // stays absent after the clear, instead of being written back as
                                // the default true.
                                if (storage.w().contains("measurement_enabled")) {
                                    measurementEnabled = storage.w().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = storage.w().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    storage.s();
                                    SharedPreferences.Editor editor2 = storage.w().edit();
                                    editor2.putBoolean("measurement_enabled", measurementEnabled);
                                    editor2.apply();
                                }
                                measurement.p().x();
                                measurement.u.I();
                                measurement.u.H();
                                firstOpen.b(startTime);
                                instanceId.j(null);
                            }
                            // The current ids are saved after the comparison, so the next start
                            // compares against these values.
                            String newGmpAppId = measurement.o().x();
                            storage.s();
                            SharedPreferences.Editor editor = storage.w().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            z updatedIdentity = measurement.o();
                            updatedIdentity.t();
                            String newAdmobAppId = updatedIdentity.n;
                            storage.s();
                            SharedPreferences.Editor editor2 = storage.w().edit();
                            editor2.putString("admob_app_id", newAdmobAppId);
                            editor2.apply();
                        }
                        // Without ANALYTICS_STORAGE consent, the stored instance id is cleared
                        // before it is handed to the frontend.
                        if (!storage.x().f(zzah.ANALYTICS_STORAGE)) {
                            instanceId.j(null);
                        }
                        a1_2.j(frontend);
                        String instanceIdValue = instanceId.i();
                        frontend.h.set(instanceIdValue);
                        k6_2.b.a.zza();
                        if (config.B(null, com.google.android.gms.measurement.internal.w_2.b0)) {
                            a1_2.i(utils);
                            // The class lookup only tests whether Remote Config is on the
                            // classpath. If it is absent, stored rollouts are cleared and a
                            // message is logged.
                            try {
                                ((a1_2) utils.b).a.getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            } catch (ClassNotFoundException e) {
                                if (!TextUtils.isEmpty(rollouts.i())) {
                                    a1_2.k(logger);
                                    logger.j.b("Remote config removed with active feature rollouts");
                                    rollouts.j(null);
                                }
                            }
                        }
                        // The no-app-id return still sets storage.n to true, the same as the
                        // normal end of this branch.
                        if (TextUtils.isEmpty(measurement.o().x())) {
                            z currentIdentity = measurement.o();
                            currentIdentity.t();
                            if (TextUtils.isEmpty(currentIdentity.n)) {
                                storage.n.a(true);
                                return;
                            }
                        }
                        boolean enabled = measurement.f();
                        SharedPreferences sharedPreferences = storage.d;
                        // The deferred collection flag is written only when it has never been
                        // stored and config.E() is false. It stores the inverse of enabled.
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !config.E()) {
                            storage.y(!enabled);
                        }
                        if (enabled) {
                            a1_2.j(frontend);
                            frontend.O();
                        }
                        v2_2 sessionManager = measurement.k;
                        a1_2.j(sessionManager);
                        sessionManager.e.v();
                        measurement.s().J(new AtomicReference<>());
                        n2_2 client = measurement.s();
                        Bundle defaultParameters = storage.w.z();
                        client.s();
                        client.t();
                        zzq appMetadata = client.B(false);
                        // A kind-10 AddressEntryOriginP carries the app metadata and the default
                        // parameters to the client.
                        client.E(new AddressEntryOriginP(client, appMetadata, defaultParameters, 10, false));
                    }
                    storage.n.a(true);
                    return;
                }
            case 17:
                {
                    b3_2 service = ((f1) this.second).a;
                    service.d();
                    zzac conditionalProperty = (zzac) this.first;
                    if (conditionalProperty.c.F() == null) {
                        String appId = conditionalProperty.a;
                        Checks.h(appId);
                        zzq appMetadata = service.z(appId);
                        if (appMetadata != null) {
                            service.o(conditionalProperty, appMetadata);
                        }
                    } else {
                        String appId = conditionalProperty.a;
                        Checks.h(appId);
                        zzq appMetadata = service.z(appId);
                        if (appMetadata != null) {
                            service.r(conditionalProperty, appMetadata);
                        }
                    }
                    return;
                }
            case 18:
                {
                    x1_2 frontend = (x1_2) this.first;
                    String value = (String) this.second;
                    z appInfo = ((a1_2) frontend.b).o();
                    String previous = appInfo.q;
                    // Only a change from one non-null value to a different one triggers y().
                    // Setting the first value from null does not.
                    boolean changed = previous != null && !previous.equals(value);
                    appInfo.q = value;
                    if (changed) {
                        ((a1_2) frontend.b).o().y();
                    }
                    return;
                }
            case 19:
                applyFlag();
                return;
            case 20:
                sendScreenView();
                return;
            case 21:
                notifyServiceChanged();
                return;
            case 22:
                queueRunnable();
                return;
            case 23:
                setEventInterceptor();
                return;
            case 24:
                handleResult();
                return;
            case 25:
                callAndListen();
                return;
            case 26:
                saveCroppedImage();
                return;
            case 27:
                setBitmapToView();
                return;
            case 28:
                setBitmapDirect();
                return;
            default:
                {
                    h0.d_2 dragHelper = ((SwipeDismissBehavior) this.second).a;
                    // The task re-posts itself on the view's animation timeline for as long as h()
                    // returns true. It stops once that is false or the helper is null.
                    if (dragHelper != null && dragHelper.h()) {
                        ((View) this.first).postOnAnimation(this);
                    }
                    return;
                }
        }
    }

    private final void applyFlag() {
        ((x1_2) this.second).J((Boolean) this.first, true);
    }

    private final void sendScreenView() {
        n2_2 serviceClient = (n2_2) this.second;
        y_2 service = serviceClient.e;
        a1_2 measurement = (a1_2) serviceClient.b;
        // Without a service, the failure is logged and D() is not called.
        if (service == null) {
            g0_2 logger = measurement.i;
            a1_2.k(logger);
            logger.g.b("Failed to send current screen to service");
            return;
        }
        try {
            b2_2 screen = (b2_2) this.first;
            // A null screen is sent as 0 with null names.
            if (screen == null) {
                service.o(0L, null, null, measurement.a.getPackageName());
            } else {
                service.o(screen.c, screen.a, screen.b, measurement.a.getPackageName());
            }
            serviceClient.D();
        } catch (RemoteException e) {
            g0_2 logger = ((a1_2) serviceClient.b).i;
            a1_2.k(logger);
            logger.g.c(e, "Failed to send current screen to the service");
        }
    }

    private final void notifyServiceChanged() {
        n2_2.G(((m2_2) this.second).c, (ComponentName) this.first);
    }

    private final void queueRunnable() {
        b3_2 service = (b3_2) this.first;
        service.d();
        Runnable runnable = (Runnable) this.second;
        service.a().s();
        // The list is created on first use, and runnables are kept in arrival order.
        if (service.p == null) {
            service.p = new ArrayList<>();
        }
        service.p.add(runnable);
        service.u();
    }

    private final void setEventInterceptor() {
        x1_2 frontend = ((AppMeasurementDynamiteService) this.second).a.p;
        a1_2.j(frontend);
        com.alibaba.sdk.android.oss.common.utils.d_2 interceptor = (com.alibaba.sdk.android.oss.common.utils.d_2) this.first;
        frontend.s();
        frontend.t();
        com.alibaba.sdk.android.oss.common.utils.d_2 current = frontend.e;
        // The same interceptor can be set again without the check. A different one is checked
        // against whether none is set yet.
        if (interceptor != current) {
            Checks.j("EventInterceptor already set.", current == null);
        }
        frontend.e = interceptor;
    }

    private final void handleResult() {
        com.google.firebase.crashlytics.internal.common.l_2.a((com.google.firebase.crashlytics.internal.common.l_2) this.second,
                (c6.CalendarDialogBinding) this.first);
    }

    private final void callAndListen() {
        try {
            // Exceptions from call() and from registering the listener both go to second.
            ca.h_2 task = (ca.h_2) ((d1_2) this.first).call();
            u_2 listener = new u_2(this, 27);
            ((r_2) task).k(ca.j_2.a, listener);
        } catch (Exception e) {
            ((ca.i_2) this.second).a(e);
        }
    }

    private final void saveCroppedImage() {
        AddressEntryOriginP cropTask = (AddressEntryOriginP) this.second;
        w_2 callback = (w_2) cropTask.c;
        if (callback != null) {
            Bitmap bitmap = (Bitmap) this.first;
            FreeCropActivity freeCropActivity = (FreeCropActivity) callback.b;
            FreeCropImageView freeCropImageView = freeCropActivity.C;
            Bitmap.CompressFormat format = freeCropActivity.E;
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            // The name is "scv" plus a yyyyMMdd_HHmmss stamp in the default locale and time zone.
            // Only JPEG gives the "jpeg" extension, and every other format gives "png".
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
            StringBuilder fileName = new StringBuilder("scv").append(timestamp).append(".");
            String extension;
            switch (format) {
                case JPEG:
                    extension = "jpeg";
                    break;
                default:
                    extension = "png";
                    break;
            }
            String name = fileName.append(extension).toString();
            File directory = rg.c_2.c().b(freeCropActivity);
            Uri uriFromFile = Uri.fromFile(new File(directory, name));
            com.huawei.location.lite.common.http.c_2 saveCallback = freeCropActivity.J;
            freeCropImageView.setCompressFormat(format);
            // The file is written through M.submit with the chosen URI and callback.
            freeCropImageView.M.submit(new q1_2(freeCropImageView, bitmap, uriFromFile, saveCallback, 5));
        }
        FreeCropImageView freeCropImageView2 = (FreeCropImageView) cropTask.d;
        // This redraw check runs even when there is no callback.
        if (freeCropImageView2.C) {
            freeCropImageView2.invalidate();
        }
    }

    private final void setBitmapToView() {
        FreeCropImageView freeCropImageView = (FreeCropImageView) ((AddressEntryOriginP) this.second).d;
        freeCropImageView.d = freeCropImageView.x;
        FreeCropImageView.f(freeCropImageView, new BitmapDrawable(freeCropImageView.getResources(), (Bitmap) this.first));
    }

    private final void setBitmapDirect() {
        FreeCropImageView freeCropImageView = (FreeCropImageView) this.second;
        freeCropImageView.d = freeCropImageView.x;
        FreeCropImageView.f(freeCropImageView, new BitmapDrawable(freeCropImageView.getResources(), (Bitmap) this.first));
    }
}
