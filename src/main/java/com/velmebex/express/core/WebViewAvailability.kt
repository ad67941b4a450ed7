package com.velmebex.express.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jetbrains.anko.toast

/**
 * WebView 预检 — `CookieManager.getInstance()` 在 WebView 系统 provider 缺失 / 不可用时抛错.
 *
 * [install] 注册 ActivityLifecycleCallbacks, [FlashWebActivity] 创建时先验证 CookieManager,
 * 不可用则 toast + finish(). 首次失败向 Crashlytics 上报一次.
 */
object WebViewAvailability {

    private const val TAG = "WebViewAvailability"

    /** 只上报一次. */
    private var reported = false

    private fun report(error: Throwable) {
        if (!reported) {
            // Set before sending, so a report that throws is not retried.
            reported = true
            try {
                FirebaseCrashlytics.getInstance().recordException(error)
            } catch (e: Throwable) {
                // 上报失败时忽略.
            }
        }
    }

    /** Returns true when WebView is available; otherwise shows a toast and returns false. */
    fun checkOrToast(context: Context): Boolean {
        if (isAvailable()) return true
        context.toast(R.string.webview_unavailable)
        return false
    }

    /**
     * 注册 ActivityLifecycleCallbacks: [FlashWebActivity] 创建时若 WebView 不可用则 finish.
     */
    fun install(app: Application) {
        app.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // This runs for every Activity created, but only FlashWebActivity is checked
                    // and finished.
                    if (activity is FlashWebActivity) {
                        if (!checkOrToast(activity)) {
                            activity.finish()
                        }
                    }
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            },
        )
    }

    /** Checks availability without showing a toast; the first failure is reported. */
    fun isAvailable(): Boolean = try {
        // The result is unused. The call only serves to make an unavailable provider throw.
        // Nothing is cached, so every call probes again and a later check can succeed.
        CookieManager.getInstance()
        true
    } catch (e: Throwable) {
        report(e)
        false
    }
}
