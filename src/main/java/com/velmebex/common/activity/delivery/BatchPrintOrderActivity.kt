/*
 * Hosts batch printing and writes a diagnostic trace at each lifecycle step. buildTraceFields
 * collects fields from the current Intent and this instance, and each callback adds its own fields
 * before passing the merged map to BatchPrintTracer.writeBatchPrintTrace. Every trace write sits
 * inside runCatching, so a failure only logs a warning and the lifecycle call still goes ahead.
 */
package com.velmebex.common.activity.delivery

import android.util.Log
import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 批量打印订单页。
 *
 * 每次生命周期回调都会把启动来源、Intent 信息等字段写入 BatchPrintTrace 诊断日志。
 */
@AndroidEntryPoint
class BatchPrintOrderActivity : UserBaseActivity() {

    /**
     * Guard that lets the injector run at most once per instance, however many times inject() is
     * called.
     */
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    fun buildTraceFields(): Map<String, String> {
        return buildMap {
            put("launch_id", intent.getStringExtra("batch_print_trace_id") ?: "<none>")
            put("source", intent.getStringExtra("batch_print_trace_source") ?: "<none>")
            put("instance", Integer.toHexString(System.identityHashCode(this@BatchPrintOrderActivity)))
            put("task_id", taskId.toString())
        }
    }

    /**
     * Adds finishing and changing_config, so a destroy caused by rotation shows
     * changing_config=true.
     */
    fun logLifecycle(phase: String) {
        runCatching {
            BatchPrintTracer.writeBatchPrintTrace(
                phase,
                buildTraceFields() + mapOf(
                    "finishing" to isFinishing.toString(),
                    "changing_config" to isChangingConfigurations.toString(),
                ),
                false,
            )
        }.onFailure { error ->
            Log.w("BatchPrintTrace", "读取批量打印生命周期信息失败", error)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        runCatching {
            val requestedFragment = intent.getStringExtra("fragment_class_name")
            val fields = buildTraceFields() + mapOf(
                "saved_state" to (savedInstanceState != null).toString(),
                "has_fragment_extra" to intent.hasExtra("fragment_class_name").toString(),
                "fragment_state" to when {
                    // A null value gives "missing", "" gives "empty" and any other string gives
                    // "present". fragment_class still shows the raw value, or "<null>".
                    requestedFragment == null -> "missing"
                    requestedFragment.isEmpty() -> "empty"
                    else -> "present"
                },
                "fragment_class" to (requestedFragment ?: "<null>"),
                "intent_flags" to "0x" + Integer.toHexString(intent.flags),
                "intent_action" to (intent.action ?: "<null>"),
                "intent_component" to (intent.component?.flattenToShortString() ?: "<null>"),
                "extra_keys" to (intent.extras?.keySet()?.toList()?.joinToString(",") ?: "<none>"),
                "task_root" to isTaskRoot.toString(),
            )
            // Written before super.onCreate, so this record exists even if the base class fails
            // while restoring or building the screen.
            BatchPrintTracer.writeBatchPrintTrace("create", fields, true)
        }.onFailure { error ->
            Log.w("BatchPrintTrace", "读取批量打印启动信息失败", error)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: android.content.Intent) {
        runCatching {
            // Here intent is the incoming parameter, while buildTraceFields reads getIntent(),
            // which this method does not replace. So launch_id holds the earlier launch and the
            // incoming_* fields hold the new one.
            val fields = buildTraceFields() + mapOf(
                "incoming_launch_id" to (intent.getStringExtra("batch_print_trace_id") ?: "<none>"),
                "incoming_source" to (intent.getStringExtra("batch_print_trace_source") ?: "<none>"),
                "incoming_fragment" to (intent.getStringExtra("fragment_class_name") ?: "<null>"),
            )
            BatchPrintTracer.writeBatchPrintTrace("new_intent", fields, false)
        }.onFailure { error ->
            Log.w("BatchPrintTrace", "读取批量打印新 Intent 信息失败", error)
        }
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Logged after super.onResume, but before super in the stop, destroy and save-state
        // callbacks, so each of those records comes before the base class handles the step.
        logLifecycle("resume")
    }

    override fun onStop() {
        logLifecycle("stop")
        super.onStop()
    }

    override fun onDestroy() {
        logLifecycle("destroy")
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        logLifecycle("save_state")
        super.onSaveInstanceState(outState)
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as BatchPrintOrderActivity_GeneratedInjector).injectBatchPrintOrderActivity(this)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
