/*
 * One class carries many small adapter and callback behaviours, and the kind fixed at construction
 * picks how several of them act: credential logging, the media data source type, and which empty
 * collection q creates. The no-argument constructor also installs a keystore provider through
 * reflection. Other methods are fixed: bitmap allocation, Android log forwarding, version
 * selection that prefers a remote version, and Rx hook lookups for errors.
 */
package app.util.compat;

import adapters.LogAdapter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.profileinstaller.d_2;

import app.util2.ResultCallback;

import callbacks.EventCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.resource.bitmap.c0_2;
import com.google.android.material.internal.m_2;
import com.google.gson.internal.i_2;
import com.huawei.wisesecurity.kfs.exception.KfsException;

import credential.CredentialLogger;

import hooks.RxHooks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import modules.VersionPolicy;
import modules.VersionProvider;

import reporting.ReportListener;

import reports.CrashReport;

import rx.functions.h_2;

import security.SecurityLogger;

import text.StringBuilders;

public class CompatHelper implements d_2, EventCallback, b_2, c0_2, i_2, SecurityLogger, LogAdapter, ResultCallback, rx.functions.b_2, h_2, VersionPolicy, ReportListener {
    public static CompatHelper fallbackInstance;
    public static volatile CompatHelper instance;

    // Selects which of the shared behaviours this instance provides
    public final int kind;
    /**
     * Uses kind 0 and throws KfsException if the provider class is missing, it has no static
     * no-argument install method, or the call fails.
     */
    public CompatHelper() throws KfsException {
        kind = 0;
        // Registers the Huawei keystore provider, which is only reachable through reflection
        try {
            Method method = Class.forName("com.huawei.security.keystore.HwUniversalKeyStoreProvider")
                    .getMethod("install", null);
            method.setAccessible(true);
            method.invoke(null, null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // Only the cause's message is appended to the fixed prefix, so the original exception
            // type is not carried along.
            throw new KfsException(StringBuilders.newBuilder("install HwKeyStore fail:").append(e.getMessage()).toString());
        }
    }
    public CompatHelper(int kind) {
        this.kind = kind;
    }

    private void log(String tag, String msg) {}
    public String getName() { return null; }
    public Bitmap b(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
    public Bitmap h(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
    public void e(String tag, String msg) {
    	Log.e(tag, msg);
    }
    public void i(String tag, String msg) {
        // Kind 26 drops the message, and every other kind forwards it to the credential logger.
        switch (kind) {
            case 26:
                break;
            default:
                // An empty or null tag becomes "Credential", while tag "auth" becomes
                // "Credential-auth".
                CredentialLogger.info(TextUtils.isEmpty(tag) ? "Credential" : "Credential-".concat(tag), msg);
                break;
        }
    }
    public void w(String tag, String msg) {
    	Log.w(tag, msg);
    }
    public void a() {}
    public void d(String s, String s1) {}
    public void f(int i, Object obj) {}
    /**
     * The remote version wins: if it is nonzero, c is 1 and the local version is never queried;
     * otherwise a nonzero local version is stored in a and sets c to -1.
     */
    public m_2 selectVersion(Context context, String moduleId, VersionProvider provider) {
        m_2 result = new m_2();
        if ((result.b = provider.getRemoteVersion(context, moduleId, true)) != 0) {
            result.c = 1;
            return result;
        }
        if ((result.a = provider.getLocalVersion(context, moduleId)) != 0) {
            result.c = -1;
        }
        // Example: remote 0 and local 5 give b 0, a 5, c -1; if both are 0, c keeps the value m_2
        // starts with.
        return result;
    }
    public void j(MediaMetadataRetriever retriever, Object source) {
        switch (kind) {
            // Kind 9 expects an AssetFileDescriptor and reads only its slice, from start offset
            // for length bytes; other kinds expect a ParcelFileDescriptor, and a source of the
            // wrong type throws ClassCastException.
            case 9: {
                AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
                retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getLength());
                return;
            }
            default:
                retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }
    public Object q() {
        // Kind 13 gives an empty TreeSet, kind 14 an ArrayList, and any other kind a TreeMap.
        switch (kind) {
            case 13:
                return new TreeSet<>();
            case 14:
                return new ArrayList<>();
            default:
                return new TreeMap<>();
        }
    }
    /**
     * Accepts only a List, such as the one q returns for kind 14; a TreeSet or TreeMap throws
     * ClassCastException.
     */
    public void reset(Object obj) {
        ((List) obj).clear();
    }
    public void onEvent(long time, String s) {}
	public void onComplete() {
		
	}
    public void d(Bitmap bitmap) {
        bitmap.recycle();
    }
    public void onReport(CrashReport report) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
    public void i(int level) {}
    public void call_2(Object obj) {
        Throwable error = (Throwable) obj;
        RxHooks.instance.actionHook().getClass();
    }
    /**
     * Returns the same Throwable it was given; a non-Throwable argument throws ClassCastException.
     */
    public Object call(Object obj) {
        Throwable error = (Throwable) obj;
        RxHooks.instance.functionHook().getClass();
        return error;
    }
}
