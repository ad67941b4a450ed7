/*
 * Writes WebView-related diagnostics into Crashlytics as log lines and prefixed custom keys.
 * install registers app-wide callbacks that wrap each activity's window callback in
 * ActionModeWindowCallback, and that log page opens for FlashWebActivity, resumes and
 * configuration changes. The wrapper calls onActionModeStarting before delegating action-mode
 * creation. That method and onWebPageOpened both go through recordEnvironment, which snapshots the
 * WebView provider, its install state, the shared-library paths and the locales, and skips repeats
 * unless forced. The shared state is the application set once by install and the last environment
 * line. Every write goes through record, and failures end in warn, which does nothing.
 */
package com.velmebex.express.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velmebex.express.web.FlashWebActivity
import app.locale.LocaleHelper
import java.io.File

internal object WebViewDiagnostics {
    private const val TAG = "WebViewDiag"
    private const val KEY_PREFIX = "wv_"
    private const val MAX_URL_LENGTH = 200

    /**
     * Stays null until install; recordEnvironment returns early while it is null, and install uses
     * it as a once-only guard.
     */
    private var application: Application? = null
    /**
     * Holds the last logged environment line so that unforced calls can skip an identical
     * snapshot.
     */
    private var lastEnvironment: String? = null

    fun install(app: Application) {
        // A second install returns before registering anything, so the callbacks are never added
        // twice.
        if (application != null) return
        application = app

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                runCatching {
                    val window = activity.window ?: return@runCatching
                    val current = window.callback ?: return@runCatching
                    // Skips a callback that is already a wrapper, so the delegate chain is not
                    // nested twice for the same window.
                    if (current is ActionModeWindowCallback) return@runCatching
                    window.callback = ActionModeWindowCallback(current, window, activity.javaClass.simpleName)
                }.onFailure {
                    warn("包装窗口回调失败", it)
                }
                // The wrapping above applies to every activity, but only FlashWebActivity logs a
                // page open; a missing "web_param_url" extra becomes "none" through sanitizeUrl.
                if (activity !is FlashWebActivity) return
                onWebPageOpened(
                    owner = activity.javaClass.simpleName,
                    url = activity.intent?.getStringExtra("web_param_url")
                )
            }

            override fun onActivityResumed(activity: Activity) {
                record("resume ${activity.javaClass.simpleName}")
            }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        // Configuration changes are logged app-wide as a breadcrumb; onLowMemory is ignored.
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                record("config ${describeConfig(newConfig)}")
            }

            override fun onLowMemory() = Unit
        })
    }

    fun onWebPageOpened(owner: String, url: String?) {
        runCatching {
            record("open $owner url=${sanitizeUrl(url)}")
            // Not forced, so the environment line is logged only when it differs from the previous
            // one.
            recordEnvironment(force = false)
        }.onFailure {
            warn("记录 H5 页面信息失败", it)
        }
    }

    fun onActionModeStarting(owner: String, window: Window?, type: Int) {
        runCatching {
            // Forced, so a full environment snapshot sits next to every action-mode record even
            // when nothing changed.
            recordEnvironment(force = true)
            val focus = window?.currentFocus
            val webView = mutableListOf<WebView>()
            // peekDecorView returns null before the decor exists, and collectWebViews then adds
            // nothing.
            collectWebViews(window?.peekDecorView(), webView)
            // Picks the focused view if it is a WebView, otherwise the first shown WebView,
            // otherwise the last one found; with no WebView it is null and the url, ctx,
            // res_same_as_app and config fields are left out.
            val selected = focus as? WebView
                ?: webView.firstOrNull { it.isShown }
                ?: webView.lastOrNull()
            // Any type other than TYPE_FLOATING is reported as "primary".
            val id = when (type) {
                ActionMode.TYPE_FLOATING -> "floating"
                else -> "primary"
            }
            val fields = mutableMapOf(
                "owner" to owner,
                "type" to id,
                "focus" to (focus?.javaClass?.simpleName ?: "none"),
                "web_views" to webView.size.toString()
            )
            val app = application
            if (selected != null) {
                fields["url"] = sanitizeUrl(selected.url)
                fields["ctx"] = contextChain(selected.context)
                // Identity check on the Resources instance; "false" together with differing values
                // in "config" shows that the WebView runs on resources other than the
                // application's.
                fields["res_same_as_app"] = (selected.resources === app?.resources).toString()
                if (app != null) {
                    fields["config"] = compareConfig(
                        selected.resources.configuration,
                        app.resources.configuration
                    )
                }
            }
            // The same fields go both into the log line and into custom keys prefixed with "wv_".
            record("actionMode ${join(fields)}", fields)
        }.onFailure {
            warn("记录 ActionMode 信息失败", it)
        }
    }

    private fun recordEnvironment(force: Boolean) {
        val app = application ?: return
        // Null when no provider is available; the provider field then reads "none" and the
        // APK-derived fields read "na".
        val webView = WebView.getCurrentWebViewPackage()
        val appInfo = webView?.applicationInfo
        // Paths of the current provider's base APK plus its split APKs.
        val sourceDirs = appInfo?.sourceDir?.let { listOf(it) }.orEmpty() +
            appInfo?.splitSourceDirs?.toList().orEmpty()
        val installed = webView?.let {
            runCatching { packageInfo(app.packageManager, it.packageName) }.getOrNull()
        }
        // Entries of the app's shared library list whose path contains the provider package name;
        // any of them not found in sourceDirs counts as stale.
        val shared = webView?.let { active ->
            app.applicationInfo.sharedLibraryFiles.orEmpty()
                .filter { active.packageName in it }
        }.orEmpty()
        val staleShared = shared.filter { it !in sourceDirs }
        // "none" when no entry matched, "match" when every matched entry is a current provider APK
        // path, "stale" when at least one is not.
        val libAssets = when {
            shared.isEmpty() -> "none"
            staleShared.isEmpty() -> "match"
            else -> "stale"
        }
        // Missing values fall back through orEmpty().ifEmpty to "none" or "na", so every key
        // always gets a non-empty value.
        val fields = mapOf(
            "provider" to webView?.let {
                "${it.packageName}/${it.versionName}/${it.longVersionCode}"
            }.orEmpty().ifEmpty { "none" },
            "loaded_apk_exists" to appInfo?.sourceDir?.let { File(it).exists().toString() }.orEmpty().ifEmpty { "na" },
            "installed_version" to installed?.let { it.longVersionCode.toString() }.orEmpty().ifEmpty { "na" },
            "updated_after_start" to installed?.let {
                (it.lastUpdateTime > processStartWallTime()).toString()
            }.orEmpty().ifEmpty { "na" },
            "lib_assets" to libAssets,
            "app_locale" to LocaleHelper.getAppLocale().toString(),
            "sys_locale" to firstLocale(Resources.getSystem().configuration),
            "rom" to Build.DISPLAY
        )
        // Build.FINGERPRINT is left out of this line, so it never affects the duplicate check; it
        // is only added to the keys below.
        val fingerprint = "env ${join(fields)}"
        if (!force && fingerprint == lastEnvironment) return
        lastEnvironment = fingerprint
        record(fingerprint, fields + ("fingerprint" to Build.FINGERPRINT))
        if (libAssets == "stale") {
            // The full list of matched paths is logged on a separate line, only in the stale case.
            record("env stale_lib_assets=${shared.joinToString(",")}")
        }
    }

    /**
     * Subtracts the time elapsed since process start from the current wall time; for example,
     * now=1,000,000, elapsedRealtime=50,000 and start=20,000 give 970,000.
     */
    private fun processStartWallTime(): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())

    /**
     * TIRAMISU and later need the PackageInfoFlags overload; flags 0 request no extra data. A
     * missing package throws, and the caller's runCatching turns that into null.
     */
    private fun packageInfo(pm: PackageManager, packageName: String): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(packageName, 0)
        }

    /**
     * Depth-first in child index order; a WebView is added without descending into its children.
     */
    private fun collectWebViews(view: View?, out: MutableList<WebView>) {
        if (view is WebView) {
            out.add(view)
            return
        }
        if (view !is ViewGroup) return
        for (index in 0 until view.childCount) {
            collectWebViews(view.getChildAt(index), out)
        }
    }

    /**
     * Each pair is written as WebView value/app value.
     */
    private fun compareConfig(viewConfig: Configuration, appConfig: Configuration): String {
        return "locale=${firstLocale(viewConfig)}/${firstLocale(appConfig)} " +
            "density=${viewConfig.densityDpi}/${appConfig.densityDpi} " +
            "sw=${viewConfig.smallestScreenWidthDp}/${appConfig.smallestScreenWidthDp} " +
            "font=${viewConfig.fontScale}/${appConfig.fontScale} " +
            "night=${isNight(viewConfig)}/${isNight(appConfig)}"
    }

    private fun describeConfig(config: Configuration): String {
        return "locale=${firstLocale(config)} density=${config.densityDpi} " +
            "sw=${config.smallestScreenWidthDp} font=${config.fontScale} " +
            "night=${isNight(config)}"
    }

    /**
     * An empty locale list yields "none" instead of indexing into it.
     */
    private fun firstLocale(config: Configuration): String {
        if (config.locales.isEmpty) return "none"
        return config.locales[0].toString()
    }

    private fun isNight(config: Configuration): Boolean =
        config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Follows ContextWrapper.baseContext for at most six contexts and stops at the first one that
     * is not a wrapper; anonymous classes have an empty simpleName, so the full class name is used
     * instead.
     */
    private fun contextChain(context: Context?): String {
        val values = mutableListOf<String>()
        var current: Context? = context
        while (current != null && values.size < 6) {
            val klass = current.javaClass
            values += klass.simpleName.ifEmpty { klass.name }
            current = (current as? ContextWrapper)?.baseContext
        }
        return values.joinToString(">")
    }

    internal fun sanitizeUrl(url: String?): String {
        if (url.isNullOrBlank()) return "none"
        val clean = url.trim().substringBefore('#').substringBefore('?')
        val scheme = clean.substringBefore(':', "").lowercase()
        return when (scheme) {
            "http", "https", "file" -> {
                val rest = clean.substringAfter("://", "")
                val hostPart = rest.substringBefore('/')
                val authority = hostPart.substringAfter('@')
                val path = rest.substring(hostPart.length)
                "$scheme://$authority$path"
            }
            "" -> "invalid"
            else -> "$scheme:"
        }.take(MAX_URL_LENGTH)
    }

    /**
     * mapOf and mutableMapOf keep insertion order, so the same values always produce the same
     * string, which the fingerprint comparison relies on.
     */
    private fun join(fields: Map<String, String>): String {
        return fields.entries.joinToString(" ") { "${it.key}=${it.value}" }
    }

    /**
     * Any exception from Crashlytics, including from getInstance, is caught so that diagnostics
     * never reach the caller.
     */
    private fun record(message: String, keys: Map<String, String> = emptyMap()) {
        val line = "$TAG $message"
        runCatching {
            FirebaseCrashlytics.getInstance().run {
                log(line)
                keys.forEach { (key, value) ->
                    setCustomKey("$KEY_PREFIX$key", value)
                }
            }
        }.onFailure {
            warn("写入 Crashlytics 日志失败", it)
        }
    }

    private fun warn(message: String, throwable: Throwable) {
        // 诊断失败时静默忽略。
    }

    /**
     * Forwards every Window.Callback method to base unchanged; only the two-argument
     * onWindowStartingActionMode adds a diagnostics call.
     */
    class ActionModeWindowCallback(
        private val base: Window.Callback,
        private val window: Window,
        private val owner: String
    ) : Window.Callback {
        override fun dispatchKeyEvent(event: KeyEvent?): Boolean = base.dispatchKeyEvent(event)

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean =
            base.dispatchKeyShortcutEvent(event)

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean = base.dispatchTouchEvent(event)

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean =
            base.dispatchTrackballEvent(event)

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean =
            base.dispatchGenericMotionEvent(event)

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
            base.dispatchPopulateAccessibilityEvent(event)

        override fun onCreatePanelView(featureId: Int): View? = base.onCreatePanelView(featureId)

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
            base.onCreatePanelMenu(featureId, menu)

        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
            base.onPreparePanel(featureId, view, menu)

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
            base.onMenuOpened(featureId, menu)

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
            base.onMenuItemSelected(featureId, item)

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) =
            base.onWindowAttributesChanged(attrs)

        override fun onContentChanged() = base.onContentChanged()

        override fun onWindowFocusChanged(hasFocus: Boolean) = base.onWindowFocusChanged(hasFocus)

        override fun onAttachedToWindow() = base.onAttachedToWindow()

        override fun onDetachedFromWindow() = base.onDetachedFromWindow()

        override fun onPanelClosed(featureId: Int, menu: Menu) = base.onPanelClosed(featureId, menu)

        override fun onSearchRequested(): Boolean = base.onSearchRequested()

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean =
            base.onSearchRequested(searchEvent)

        /**
         * The single-argument overload is forwarded without logging.
         */
        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
            base.onWindowStartingActionMode(callback)

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
            // Logged before delegating, so the record exists even if base throws while creating
            // the action mode.
            onActionModeStarting(owner, window, type)
            return base.onWindowStartingActionMode(callback, type)
        }

        override fun onActionModeStarted(mode: ActionMode?) = base.onActionModeStarted(mode)

        override fun onActionModeFinished(mode: ActionMode?) = base.onActionModeFinished(mode)

        override fun onProvideKeyboardShortcuts(
            data: MutableList<KeyboardShortcutGroup>?,
            menu: Menu?,
            deviceId: Int
        ) = base.onProvideKeyboardShortcuts(data, menu, deviceId)

        override fun onPointerCaptureChanged(hasCapture: Boolean) =
            base.onPointerCaptureChanged(hasCapture)
    }
}
