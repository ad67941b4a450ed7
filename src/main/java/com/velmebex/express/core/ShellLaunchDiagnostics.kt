/*
 * Records, on an activity's first creation, the launch context into Crashlytics when the intent
 * has no fragment_class_name extra. beforeCreate gathers each launch value through field, so a
 * single failing read does not drop the rest, then hands the text and the map to record, which
 * logs one line and sets one custom key per entry. Failures in building or recording are caught
 * and passed to warn.
 */
package com.velmebex.express.core

import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * fragment-less 启动诊断 — 把 OS 启动上下文写进 Crashlytics 日志与自定义字段，用于定位启动源.
 */
object ShellLaunchDiagnostics {

    private const val TAG = "ShellLaunchDiag"
    /**
     * Prepended to every field name, so "action" becomes custom key "shell_action".
     */
    private const val KEY_PREFIX = "shell_"
    /**
     * Settings.System key whose value fills the test_lab field.
     */
    private const val TEST_LAB_SETTING = "firebase.test.lab"

    fun beforeCreate(activity: Activity, savedInstanceState: Bundle?) {
        // 只记录首次创建且不带 fragment_class_name extra 的启动.
        if (savedInstanceState != null) return
        try {
            val intent = activity.intent
            // A null intent yields a null extra, which counts as empty, so the launch is still
            // recorded.
            if (!intent?.getStringExtra("fragment_class_name").isNullOrEmpty()) return
            // Flags print as hex, e.g. 268435456 gives "0x10000000". Uptime is elapsed realtime
            // minus process start, e.g. 50000 minus 48500 gives "1500".
            val fields = mapOf("activity" to activity.javaClass.name, "referrer" to field { activity.referrer?.toString() }, "calling_package" to field { activity.callingPackage }, "action" to field { intent?.action }, "categories" to field { intent?.categories?.toList()?.joinToString(",") }, "flags" to field { intent?.flags?.let { "0x${Integer.toHexString(it)}" } }, "has_data" to field { (intent?.data != null).toString() }, "extra_keys" to field { intent?.extras?.keySet()?.toList()?.joinToString(",") }, "task_root" to field { activity.isTaskRoot.toString() }, "process_uptime_ms" to field { (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()).toString() },
                "test_lab" to field { Settings.System.getString(activity.contentResolver, TEST_LAB_SETTING) }, "test_harness" to field { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ActivityManager.isRunningInUserTestHarness().toString() else "n/a" }, "monkey" to field { ActivityManager.isUserAMonkey().toString() }, "build_type" to field { Build.TYPE }, "build_tags" to field { Build.TAGS },
            )
            // 先写 log 再 set keys.
            record(
                "launch_without_fragment ${fields.entries.joinToString(" ") { "${it.key}=${it.value}" }}",
                fields,
            )
        } catch (e: Throwable) {
            warn("记录壳 Activity 启动信息失败", e)
        }
    }

    /** 各字段单独 try/catch: 抛错时降级到 `<error>`, null 记为 `<null>`，而非整体报错丢信息. */
    private inline fun field(read: () -> String?): String = try {
        read() ?: "<null>"
    } catch (t: Throwable) {
        "<error>"
    }

    private fun record(sub: String, fields: Map<String, String>) {
        // Log line starts with the tag, e.g. "ShellLaunchDiag launch_without_fragment
        // activity=...".
        val tag = "$TAG $sub"
        try {
            // Inside try so a Crashlytics error is sent to warn instead of reaching beforeCreate.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(tag)
            fields.forEach { (k, v) -> crashlytics.setCustomKey("$KEY_PREFIX$k", v) }
        } catch (t: Throwable) {
            warn("写入 Crashlytics 日志失败", t)
        }
    }

    private fun warn(message: String, t: Throwable) {}
}
