/*
 * A stateless static helper: the caller passes an event name and a field map, and each call stamps
 * them with the process id and elapsed realtime before the result goes to Crashlytics.
 */
package com.velmebex.common.activity.delivery;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 批量打印诊断埋点：向 Crashlytics 写入一条 trace 日志；verbose 为 true 时，
 * 另把每个字段单独写为自定义键（key=batch_print_<field>）。写入失败时仅在 Logcat 打印警告。
 */
public final class BatchPrintTracer {

    /**
     * The fields map must be non-null, because the LinkedHashMap copy below runs outside the try
     * and a null map throws straight to the caller.
     */
    public static void writeBatchPrintTrace(String event, Map fields, boolean verbose) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("event", event);
        String pid = String.valueOf(android.os.Process.myPid());
        pairs[1] = new Pair<>("pid", pid);
        String elapsed = String.valueOf(SystemClock.elapsedRealtime());
        pairs[2] = new Pair<>("elapsed_ms", elapsed);
        Map baseFields = MapsKt.mapOf(pairs);
        LinkedHashMap mergedFields = new LinkedHashMap<>(fields);
        // The base entries are copied in last, so a caller key named event, pid or elapsed_ms
        // takes the stamped value instead of its own.
        mergedFields.putAll(baseFields);
        // A limit of -1 means no truncation, so every entry appears; for example, fields {order=7}
        // with event "start" give "BatchPrintTrace order=7 event=start pid=<pid>
        // elapsed_ms=<uptime>".
        String message = "BatchPrintTrace "
                .concat(CollectionsKt.joinToString(mergedFields.entrySet(), " ", "", "", -1, "...",
                entry -> ((Map.Entry) entry).getKey() + "=" + ((Map.Entry) entry).getValue()));
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(message);
            if (verbose) {
                for (Map.Entry entry : (Set<Map.Entry>) mergedFields.entrySet()) {
                    // Keys and values must be Strings; any other type throws ClassCastException,
                    // which the catch turns into a warning, leaving any custom keys already set in
                    // place.
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    crashlytics.setCustomKey("batch_print_" + key, value);
                }
            }
        } catch (Throwable error) {
            // Every failure inside the try, such as Crashlytics being unavailable, is logged here
            // and does not reach the caller.
            Log.w("BatchPrintTrace", "\u5199\u5165\u6279\u91cf\u6253\u5370 Crashlytics \u65e5\u5fd7\u5931\u8d25", error);
        }
    }
}
