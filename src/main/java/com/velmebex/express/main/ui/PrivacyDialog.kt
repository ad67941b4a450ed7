/*
 * Non-cancelable dialog that loads the privacy page into a ScrollWebView and reports the user's
 * choice through callBack. Constructing it does all the work: init inflates the layout, sizes the
 * window, wires the web view and both buttons, then shows the dialog. The agree button is enabled
 * once the web view's scroll callback reports onDone. Either button dismisses the dialog and then
 * calls callBack with true or false.
 */
package com.velmebex.express.main.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.ScrollWebView
import com.velmebex.express.web.WebCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.ceil
import com.velmebex.express.R

class PrivacyDialog(private val mContext: Context, private val callBack: (agree: Boolean) -> Unit) :
    AlertDialog(mContext) {

    private lateinit var mContentView: View

    init {
        initData()
        // This runs after initData has already shown the dialog, but it still blocks back presses
        // and outside taps, so only the two buttons can close it.
        setCancelable(false)
    }

    private fun initData() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null)
        val window = window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed height of 350 dp in pixels, rounded up. For example, density 2.75 gives 962.5, so
        // the height is 963 px.
        lp.height = ceil(mContext.resources.displayMetrics.density * 350).toInt()
        window.attributes = lp

        mContentView.findViewById<ScrollWebView>(R.id._privacy).run {
            val webSettings: WebSettings? = settings
            webSettings?.setSupportZoom(true)
            webSettings?.builtInZoomControls = true
            webSettings?.displayZoomControls = false
            val url = BaseURL.getPrivacyUrl()
            loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(this, url)
            setOnScrollChangeListener(object : WebCallback {
                override fun onDone() {
                    agreeButtonStyle(true)
                }
            })
        }

        mContentView.findViewById<TextView>(R.id._agree).setOnClickListener {
            dismiss()
            callBack(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mContentView.findViewById<TextView>(R.id._disagree).setOnClickListener {
            dismiss()
            callBack(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // show must come before setContentView. AlertDialog installs its own layout when it is
        // first shown, and setting the content afterwards replaces that layout with the privacy
        // layout.
        this.show()
        this.setContentView(mContentView)
    }

    /**
     * Only ever called with true, so this code never disables the button; its starting state comes
     * from the layout.
     */
    private fun agreeButtonStyle(isClickable: Boolean) {
        mContentView.findViewById<TextView>(R.id._agree).isEnabled = isClickable
    }
}
