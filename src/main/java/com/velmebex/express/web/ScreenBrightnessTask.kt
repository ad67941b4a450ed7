/*
 * For KIND_KEEP_SCREEN_ON it takes a WebViewFragment and applies flag to both the web view's
 * keep-screen-on state and the host window's brightness. For any other kind it takes a Context and
 * shows a short toast with one of two texts chosen by flag.
 */
package com.velmebex.express.web

import android.content.Context
import android.view.WindowManager
import android.widget.Toast

// Keeps the screen on at full brightness, or reports a save result, selected by kind.
class ScreenBrightnessTask(
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_KEEP_SCREEN_ON -> {
                val fragment = target as WebViewFragment
                fragment.webView?.keepScreenOn = flag
                // The attributes are read, changed and assigned back, because the window applies
                // new brightness only on that assignment. True forces brightness to 1.0; false
                // restores BRIGHTNESS_OVERRIDE_NONE so the system setting applies again.
                val windowLayout = WebViewFragment.getHostActivity(fragment).window.attributes
                windowLayout.screenBrightness =
                    if (flag) 1.0f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                WebViewFragment.getHostActivity(fragment).window.attributes = windowLayout
            }

            else -> { // save result toast
                val context = target as Context
                Toast.makeText(
                    context,
                    if (flag) "保存成功" else "保存失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        const val KIND_KEEP_SCREEN_ON = 0
    }
}
