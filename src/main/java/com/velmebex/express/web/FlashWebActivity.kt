/*
 * Hosts a single web page fragment whose settings come from intent extras. onCreate sets dark
 * status bar icons and, when the URL extra contains the payment host substring, marks the window
 * secure. setRootFragment reads the same extras, using defaults for any that are missing, and
 * copies them onto a new WebViewFragment returned to the base container.
 */
package com.velmebex.express.web

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.ui.base.BaseContainerActivity
import com.velmebex.core.fragment.BaseFragment
/**
 * Flash web activity.
 *
 */
class FlashWebActivity : BaseContainerActivity() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // A missing URL extra becomes an empty string, so the check below skips secure mode
        // instead of failing.
        val url = intent.getStringExtra("web_param_url") ?: ""
        if (!TextUtils.isEmpty(url) && url.contains("pay.example")) {
            // FLAG_SECURE blocks screenshots and screen recording and keeps the content out of
            // non-secure displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            // setHideOverlayWindows exists only from API 31, so older devices get just the secure
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.setHideOverlayWindows(true)
            }
        }
    }

    override fun setRootFragment(): BaseFragment {
        val intent = intent
        // The title bar and back button default to shown, and zoom and new-page handling default
        // to off. The right-side text and URL stay null when absent.
        val isVisible = intent.getBooleanExtra("web_param_titleVisible", true)
        val isTitleBack = intent.getBooleanExtra("web_param_withTitleBack", true)
        val title = intent.getStringExtra("web_param_titleText") ?: ""
        val overrideInNewPage = intent.getBooleanExtra("web_param_overrideInNewPage", false)
        val currentUrl = intent.getStringExtra("web_param_url") ?: ""
        val supportZoom = intent.getBooleanExtra("web_param_zoomable", false)
        val rightText = intent.getStringExtra("web_param_right_text")
        val rightUrl = intent.getStringExtra("web_param_right_url")

        return WebViewFragment().apply {
            this.currentUrl = currentUrl
            this.titleBarVisible = isVisible
            this.backVisible = isTitleBack
            this.titleText = title
            this.zoomEnabled = overrideInNewPage
            this.builtInZoomEnabled = supportZoom
            this.rightText = rightText
            this.nextUrl = rightUrl
        }
    }

    companion object {
        const val zero = 0
        /**
         * These keys match the literal extra names read above.
         */
        const val WEB_PARAM_URL = "web_param_url"
        const val WEB_PARAM_TITLETEXT = "web_param_titleText"
    }
}
