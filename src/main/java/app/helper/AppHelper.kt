/*
 * Gathers many small, unrelated behaviors in one class, with the integer type chosen at
 * construction deciding the branch in call (23), create (8) and q (14, 15). The other methods
 * ignore type: they forward version lookups to VersionLookup, compare two versions in select, pass
 * unhandled errors to ErrorDispatcher, log failed settings fetches and build SettingsData from a
 * settings JSON. The companion object adds static helpers for OkHttp protocol names, for deleting
 * emoji spans around a cursor and for detecting Dalvik.
 */
package app.helper

import analytics.EventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.emoji2.text.v_2
import app.security.ErrorDispatcher
import app.util3.VersionLookup
import app.util3.VersionSelector
import app.util3.VersionSource
import async.AsyncResult
import async.ResultHandler
import com.bumptech.glide.load.engine.a0_2
import com.bumptech.glide.load.resource.bitmap.m_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.i_2
import factory.ObjectFactory
import features.FeatureSettings
import functions.ValueConsumer
import hooks.HookRegistry
import input.BatchEditConnection
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import java.io.EOFException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import observe.Source
import observe.Subscriber
import okhttp3.Protocol
import org.json.JSONObject
import parser.SettingsParser
import pool.PooledObjectFactory
import rx.functions.h_2
import settings.SessionData
import settings.SettingsData

class AppHelper : ObjectFactory, ResultHandler, PooledObjectFactory, m_2, i_2<Any>, EventReceiver,
    ValueConsumer, h_2<Any?, Any?>, VersionSource, VersionSelector, SettingsParser {
    @JvmField
    val type: Int

    /**
     * The Runtime argument is ignored; type 11 is not tested by any method here, so such an object
     * takes every default branch.
     */
    constructor(runtime: Runtime) {
        this.type = 11
    }

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Casts the argument to Source for type 23 and to Subscriber otherwise, fetches the hook
     * without using it and returns the argument unchanged; null passes either cast, while a
     * non-null value of the wrong type throws ClassCastException.
     */
    override fun call(call: Any?): Any? {
        if (type == 23) {
            val subscriber = call as Source?
            HookRegistry.instance.getHook()
            return subscriber
        } else {
            val subscriber = call as Subscriber?
            HookRegistry.instance.getHook()
            return subscriber
        }
    }

    /**
     * Both versionOf overloads forward straight to VersionLookup; select reaches them through its
     * resolver argument.
     */
    override fun versionOf(context: Context?, key: String?, flag: Boolean): Int {
        return VersionLookup.versionOf(context, key, flag)
    }

    /**
     * Type 8 gets a new a0_2, every other type a new empty ArrayList.
     */
    override fun create(): Any {
        if (type == 8) {
            return a0_2()
        }
        return ArrayList<Any?>();
    }

    override fun versionOf(context: Context?, key: String?): Int {
        return VersionLookup.versionOf(context, key)
    }

    /**
     * The throwable, null included, is wrapped in OnErrorNotImplementedException before dispatch;
     * a non-Throwable argument fails at the cast.
     */
    override fun accept(throwable: Any?) {
        val e = throwable as Throwable?
        ErrorDispatcher.onError(OnErrorNotImplementedException(e))
    }

    /**
     * Only asks whether debug-level (3) logging is on for this tag and discards the answer; the
     * bundle is never read.
     */
    override fun onEvent(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * a holds the first version, b the second and c the outcome. The second lookup passes flag
     * false when the first version is non-zero and true when it is 0. c is 0 only when both are 0,
     * -1 when a >= b and 1 otherwise: a=3, b=5 gives 1, a=5, b=5 gives -1, a=0, b=4 gives 1.
     */
    override fun select(
        context: Context?,
        key: String?,
        resolver: VersionSource
    ): com.google.android.material.internal.m_2 {
        val result = com.google.android.material.internal.m_2()
        val versionMin: Int = resolver.versionOf(context, key)
        result.a = versionMin
        val versionMax: Int
        versionMax = if (versionMin != 0) {
            resolver.versionOf(context, key, false)
        } else {
            resolver.versionOf(context, key, true)
        }
        result.b = versionMax
        if (versionMin == 0 && versionMax == 0) {
            result.c = 0
            return result
        }
        if (versionMin >= versionMax) {
            result.c = -1
        } else {
            result.c = 1
        }
        return result
    }

    /**
     * Failed results are logged with their exception; success and failure alike return null.
     */
    override fun handle(result: AsyncResult): Any? {
        if (!result.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.getException())
        }
        return null
    }

    /**
     * The returned SettingsData holds only the expiry, a fresh SessionData, a new c_2(8) and
     * FeatureSettings built from features.collect_reports, which defaults to true. fabric, app,
     * features, app.status, bundle_id and org_id use the throwing getters, so a response missing
     * any of them throws JSONException.
     */
    override fun parse(
        settingsRequest: com.google.firebase.crashlytics.internal.common.d_2,
        settingsJson: JSONObject
    ): SettingsData {
        val settingsVersion = settingsJson.optInt("settings_version", 0)
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)
        val fabricJson = settingsJson.getJSONObject("fabric")
        val appJson = settingsJson.getJSONObject("app")
        val status = "new" == appJson.getString("status")
        val bundleId = fabricJson.getString("bundle_id")
        val orgId = fabricJson.getString("org_id")
        val promptEnabled = appJson.optBoolean("update_required", false)
        val report_upload_variant = appJson.optInt("report_upload_variant", 0)
        val native_report_upload_variant = appJson.optInt("native_report_upload_variant", 0)

        val sessionData = SessionData()
        val sessionAnalyticsSettings = me.yokeyword.fragmentation.c_2(8)
        val collectReports = settingsJson.getJSONObject("features").optBoolean("collect_reports", true)
        val featureSettings = FeatureSettings(collectReports)

        // expires_at from the response wins; otherwise the cache duration counts from now
        val expiresAtMillis = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            // The 1000L literal makes the product Long so large durations cannot overflow Int; the
            // default 3600 seconds adds 3,600,000 ms.
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return SettingsData(
            expiresAtMillis,
            sessionData,
            sessionAnalyticsSettings,
            featureSettings
        )
    }

    /**
     * Type 14 gets a new ArrayDeque, type 15 a new ConcurrentHashMap and every other type a new
     * LinkedTreeMap.
     */
    override fun q(): Any {
        if (type == 14) {
            return ArrayDeque<Any?>()
        }
        if (type != 15) {
            return LinkedTreeMap<Any?, Any?>()
        }
        return ConcurrentHashMap<Any?, Any?>()
    }

    override fun a(bitmap: Bitmap, bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.b_2) {}

    override fun e() {}

    companion object {
        /**
         * Starts null, so readers must check before use.
         */
        @JvmField
        var instance: AppHelper? = null;

        /**
         * 返回给定协议中除 HTTP/1.0 以外的协议名称列表。
         */
        @JvmStatic
        fun protocolNames(protocolList: List<Protocol>): ArrayList<String> {
            // The first pass drops every HTTP_1_0 entry and keeps the order and any duplicates of
            // the rest; the second turns each into its toString form, so [HTTP_1_0, HTTP_2,
            // HTTP_1_1] gives ["h2", "http/1.1"].
            val protocols = ArrayList<Protocol>()
            for (o in protocolList) {
                if (o != Protocol.HTTP_1_0) {
                    protocols.add(o)
                }
            }
            val protocolss = ArrayList<String>(protocols.size)
            for (protocol in protocols) {
                protocolss.add(protocol.toString())
            }
            return protocolss
        }

        /** Returns the length-prefixed protocol names for `protocols`. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            // Each name is passed first as its String length to U, then as text to f0; the result
            // comes from B given the field b.
            val out = okio.e()
            for (protocol in protocolNames(protocols)) {
                out.U(protocol.length)
                out.f0(protocol)
            }
            return out.B(out.b)
        }

        /**
         * 尝试删除给定[Editable]中光标周围的 span。
         *
         * @param ic 用于批量编辑的连接
         * @param editable 可编辑内容
         * @param beforeLength 光标之前要删除的长度。
         * @param afterLength 光标之后要删除的长度。
         * @param inCodePoints true 如果要在代码点而不是字符中删除。
         * @return True 可以删除 false 该方法被调用时，当前选择不是插入，或者如果删除根本不能完成。
         */
        @JvmStatic
        fun deleteEmojiSpans(
            ic: BatchEditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val beforeLengthRef = beforeLength

            if (editable == null || beforeLengthRef < 0 || afterLength < 0) {
                return false
            }

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)

            // Only a collapsed cursor qualifies; a missing selection (-1) or a range returns false
            // without editing.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            // In code-point mode the two loops move selectionStart left and selectionEnd right
            // over whole code points, counting a surrogate pair as one; a loop that cannot consume
            // its full count sets its bound to -1.
            if (inCodePoints) {
                var remaining = Math.max(beforeLengthRef, 0)
                var characterCount =
                    editable.length // Stores the resulting character length of the part we are deleting
                // delete before cursor (like [backspace])
                run {
                    var captureNextLowSurrogate =
                        false // keeps track of whether we are capturing a surrogate pair
                    // Example: in "a😀b" the emoji fills indices 1 and 2; with the cursor at 3 and
                    // beforeLength 1, the low surrogate at 2 sets the capture flag, the high
                    // surrogate at 1 drops remaining to 0, and selectionStart ends at 1.
                    beforeRefLoop@ while (selectionStart >= 0 && characterCount >= selectionStart && remaining >= 0) {
                        if (remaining == 0) {
                            break@beforeRefLoop
                        }
                        selectionStart--
                        if (selectionStart < 0) {
                            // With a low surrogate still pending at index 0, remaining stays
                            // non-zero and the method returns false; without one, a count larger
                            // than the text just stops at 0.
                            if (!captureNextLowSurrogate) {
                                // reached the start of the text without a pending surrogate
                                selectionStart = 0
                                remaining = 0
                            }
                            break@beforeRefLoop
                        }
                        val currentCodeUnit = editable[selectionStart]
                        if (captureNextLowSurrogate) {
                            if (!Character.isHighSurrogate(currentCodeUnit)) {
                                // we expected a high surrogate at the start, but received something else
                                break@beforeRefLoop
                            }
                            // captured high surrogate 捕获到高代理项
                            captureNextLowSurrogate = false
                            remaining--
                        } else {
                            if (!Character.isSurrogate(currentCodeUnit)) {
                                // normal character 普通字符
                                remaining--
                                continue
                            }
                            if (Character.isHighSurrogate(currentCodeUnit)) {
                                // unexpected further high surrogate 意外的高替代品
                                break@beforeRefLoop
                            }
                            captureNextLowSurrogate = true
                        }
                    }
                    if (remaining != 0) {
                        // report error
                        selectionStart = -1
                    }
                }

                remaining = Math.max(afterLength, 0)
                characterCount = editable.length
                // delete after cursor (like [delete])
                run {
                    var capturePreviousHighSurrogate =
                        false // keeps track of whether we are capturing a surrogate pair
                    // Example: in "a😀b" with the cursor at 1 and afterLength 1, the high surrogate
                    // at 1 moves selectionEnd to 2 and sets the flag, then the low surrogate at 2
                    // completes the pair and selectionEnd ends at 3.
                    afterRefLoop@ while (selectionEnd >= 0 && characterCount >= selectionEnd && remaining >= 0) {
                        if (remaining == 0) {
                            break@afterRefLoop
                        }
                        // An unmatched high surrogate at the end keeps remaining non-zero, which
                        // turns the forward bound into -1.
                        if (selectionEnd >= characterCount) {
                            if (!capturePreviousHighSurrogate) {
                                // reached the end of the text without a pending surrogate
                                remaining = 0
                            }
                            break@afterRefLoop
                        }
                        val currentCodeUnit = editable[selectionEnd]
                        if (capturePreviousHighSurrogate) {
                            if (!Character.isLowSurrogate(currentCodeUnit)) {
                                // we expected a low surrogate, but received something else
                                break@afterRefLoop
                            }
                            remaining--

                            selectionEnd++
                            // captured low surrogate
                            capturePreviousHighSurrogate = false
                        } else {
                            if (!Character.isSurrogate(currentCodeUnit)) {
                                // normal character
                                remaining--

                                selectionEnd++
                                continue
                            }
                            if (Character.isLowSurrogate(currentCodeUnit)) {
                                // unexpected further low surrogate
                                break@afterRefLoop
                            }

                            selectionEnd++
                            capturePreviousHighSurrogate = true
                        }
                    }

                    if (remaining != 0) {
                        selectionEnd = -1
                    }
                }

                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // Character mode only clamps: cursor 2, beforeLength 5, afterLength 1 in a 4-char
                // text gives the range 0 to 3.
                selectionStart = Math.max(selectionStart - beforeLengthRef, 0)
                selectionEnd = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Nothing is deleted unless some v_2 span overlaps the range; with none the method
            // returns false even for a valid range.
            val spans = editable.getSpans(selectionStart, selectionEnd, v_2::class.java)
            if (spans != null && !spans.isEmpty()) {
                for (span in spans) {
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    // Each span widens the range to its full extent, so no span is cut partway;
                    // the bounds are then clamped to the text.
                    selectionStart = Math.min(start, selectionStart)
                    selectionEnd = Math.max(end, selectionEnd)
                }
                selectionStart = Math.max(selectionStart, 0)
                selectionEnd = Math.min(selectionEnd, editable.length)
                ic.beginBatchEdit()
                editable.delete(selectionStart, selectionEnd)
                ic.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * True only when java.vm.name equals exactly "Dalvik"; a missing property gives false, and
         * the property is read again on every access.
         */
        @JvmStatic
        val isDalvik: Boolean
            get() = "Dalvik" == System.getProperty("java.vm.name")
    }
}
