/*
 * Shows an agreement web page in a non-cancelable dialog and reports agree or disagree through a
 * Boolean callback. The Activity constructor builds the privacy variant (kind 1), whose buttons
 * use ConfirmClickListener. The FragmentActivity constructor builds the insurance-agreement
 * variant (kind 0), chosen by category, whose buttons use DialogButtonClickListener to dismiss the
 * dialog and invoke callback. Each constructor configures the dialog and calls show() itself, the
 * second only when the web view check passes. kind only selects the diagnostics tag reported when
 * the window starts an action mode.
 */
package com.velmebex.express.freight

import android.app.Activity
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.core.WebViewAvailability
import com.velmebex.express.core.WebViewDiagnostics
import com.velmebex.express.main.ui.ConfirmClickListener
import com.velmebex.express.web.ScrollWebView
import com.velmebex.express.web.WebCallback

class AgreementDialog: AlertDialog {
    /**
     * 1 for the privacy variant and 0 for the insurance variant; it is read only by
     * onWindowStartingActionMode to choose the diagnostics tag.
     */
    private val kind: Int
    /**
     * Public so DialogButtonClickListener can invoke it with true for agree and false for disagree
     * after dismissing.
     */
    val callback: (Boolean) -> Unit
    private lateinit var mContentView:View
    constructor(mContext: Activity, callback: (Boolean) -> Unit): super(mContext, 0) {
        kind = 1
        this.callback = callback
        val inflater = LayoutInflater.from(mContext)
        mContentView = inflater.inflate(R.layout.dialog_privacy,null)
        val window = window
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val scale = mContext.resources.displayMetrics.density
        // The height is 350 density-independent pixels rounded up to whole pixels, e.g. density
        // 2.75 gives ceil(962.5) = 963 px.
        val densityWidth = Math.ceil((scale * 350).toDouble()).toInt()
        params.height= densityWidth
        window.attributes = params
        val agreement = mContentView.findViewById<ScrollWebView>(R.id._privacy)
        val setting = agreement?.settings
        setting?.run {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        agreement.loadUrl(BaseURL.getPrivacyUrl())
        WebViewDiagnostics.onWebPageOpened("PrivacyDialog", BaseURL.getPrivacyUrl())
        // As in main.ui.PrivacyDialog, agree is enabled once the page is read to its end.
        agreement.setOnScrollChangeListener(WebCallback { mContentView.findViewById<TextView>(R.id._agree).isEnabled = true })
        val confirmAccept = mContentView.findViewById<TextView>(R.id._agree)
        confirmAccept.setOnClickListener(ConfirmClickListener(this, 0))
        val disaccept = mContentView.findViewById<TextView>(R.id._disagree)
        disaccept.setOnClickListener(ConfirmClickListener(this, 1))
        show()
        // The content is set after show(), so it replaces the layout the AlertDialog installs when
        // it is first created.
        setContentView(mContentView)
        setCancelable(false)
    }

    constructor(context: FragmentActivity, category: Int?, callback: (Boolean) -> Unit) : super(context, 0) {
        this.kind = 0
        this.callback = callback
        val inflater = LayoutInflater.from(getContext())

        // When the check returns false, nothing is inflated, configured or shown; mContentView
        // stays uninitialized and only setCancelable runs.
        if (WebViewAvailability.checkOrToast(getContext())) {
            mContentView = inflater.inflate(R.layout.dialog_flash_care_web, null)
            // The integer math multiplies before dividing, e.g. a screen height of 2400 px gives
            // 1600 px for the web view.
            val height = getContext().resources.displayMetrics.heightPixels * 2 / 3
            val dialogWindow = window!!
            val lp = dialogWindow.attributes
            lp.width =
                ViewGroup.LayoutParams.MATCH_PARENT //设置Dialog宽度为屏幕的宽度（自适应）
            lp.height =
                ViewGroup.LayoutParams.WRAP_CONTENT //设置Dialog高度为内容高度（自适应）
            dialogWindow.attributes = lp
            val webView = mContentView.findViewById<ScrollWebView>(R.id.agreement_web)
            val layoutParams:ViewGroup.LayoutParams = webView.layoutParams
            layoutParams.height= height
            webView.layoutParams = layoutParams
            val setting = webView?.settings
            setting?.run {
                javaScriptEnabled = true
                domStorageEnabled = true  // 是否开启本地DOM存储，用来保存本地web数据，默认false
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            // Category 2 selects the plus agreement URL; any other value, including null, falls
            // back to the standard one, and the title below follows the same rule.
            val url = when (category) {
                2 -> {
                    BaseURL.insurancePlusAgreementUrl()
                }
                else -> {
                    BaseURL.insuranceAgreementUrl()
                }
            }
            webView.setOnScrollChangeListener(WebCallback { mContentView.findViewById<TextView>(R.id.agree_agreement).isEnabled = true })

            mContentView.findViewById<TextView>(R.id.title).text = when (category) {
                2 -> {
                    getContext().getString(R.string.value_insurance_plus_agreement)
                }
                else -> {
                    getContext().getString(R.string.value_insurance_agreement)
                }
            }
            //同意
            mContentView.findViewById<TextView>(R.id.agree_agreement).setOnClickListener(
                DialogButtonClickListener(this, 0)
            )
            //不同意
            mContentView.findViewById<TextView>(R.id.disagree_agreement).setOnClickListener(
                DialogButtonClickListener(this, 1)
            )

            show()
            setContentView(mContentView)
            // The load is posted, so it runs on a later pass of the main thread, after show() and
            // setContentView have attached the view.
            webView.post { webView.loadUrl(url) }
            WebViewDiagnostics.onWebPageOpened("FlashCareAgreementDialog", url)
        }
        setCancelable(false)
    }

    /**
     * Reports the action-mode start under the tag that matches kind, then returns the platform's
     * default result unchanged.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        when (kind) {
            0 -> {
                WebViewDiagnostics.onActionModeStarting("FlashCareAgreementDialog", window, type)
            }
            else -> {
                WebViewDiagnostics.onActionModeStarting("PrivacyDialog", window, type)
            }
        }
        return super.onWindowStartingActionMode(callback, type)
    }
}
