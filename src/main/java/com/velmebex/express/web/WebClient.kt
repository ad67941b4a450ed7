/*
 * A WebViewClient for WebViewFragment that routes each navigation and keeps the progress, title
 * and back views in step with page loads. Mailto and tel links go to the system, and newpage=false
 * links load in place. App-scheme links go to the fragment's scheme handler, and http(s) links
 * open in a new FlashWebActivity or in place. Intent links are resolved through Firebase Dynamic
 * Links, and DynamicLinkHandler or FallbackLoadListener loads the outcome. The page start and
 * finish callbacks share isDataPage, lastUrl and the fragment's clearHistoryOnFinish flag to
 * decide when history is cleared, while the error callbacks only hide the progress view.
 */
package com.velmebex.express.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R
import app.locale.LocaleHelper
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import language.ApiLanguageProvider

class WebClient(@JvmField val fragment: WebViewFragment) : WebViewClient() {

    /**
     * Set at page start from view.url, not the url argument. onPageFinished clears history only
     * when this is true and the finished url is also a data: url.
     */
    @JvmField
    var isDataPage = false

    /**
     * The url of the last page finished while clearHistoryOnFinish was set. Finishing that same
     * url again clears history too.
     */
    @JvmField
    var lastUrl: String? = ""


    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // Hides the back view first for urls that isBackVisible rejects, even when the url is then
        // handled elsewhere.
        if (!WebViewFragment.isBackVisible(url)) {
            fragment.backView.visibility = View.INVISIBLE
        }
        // An empty url is consumed, so nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            return true
        } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            fragment.startActivity(intent)
            return true
        }
        val uri = Uri.parse(url)

        val newPageQuery: String? = uri.getQueryParameter("newpage")
        // Only the exact value "false" matches. Turning zoomEnabled off also makes later http(s)
        // links load in this view rather than in a new activity.
        if (newPageQuery != null && newPageQuery == "false") {
            fragment.zoomEnabled = false
            val headers = emptyMap<String, String>()
            val acceptLanguage = ApiLanguageProvider.toApiLanguage(LocaleHelper.getAppLocale())
            val headersWithLanguage = headers + Pair("Accept-Language", acceptLanguage)
            view.loadUrl(url, headersWithLanguage)
            return true
        }

        // This prefix check must come before the scheme-handler branch, which would otherwise take
        // the same custom-scheme url. Scan links start webConfigState and are consumed.
        if ((uri.toString()).startsWith("velmebex://fe/page?scan")) {
            fragment.webConfigState.start(fragment, WebViewFragment.getHostActivity(fragment), null)
            return true
        }

        // Other app-scheme urls reach the handler only when one is set, and webMetadata gets the
        // current zoomEnabled copied in first. Without a handler they fall through to the default
        // at the end.
        return if (fragment.schemeHandler != null && "velmebex".equals(
                uri.scheme,
                ignoreCase = true
            )
        ) {
            fragment.schemeHandler?.interceptUrl(
                WebViewFragment.getHostActivity(fragment),
                uri, view, fragment.webMetadata.apply {
                    zoomEnabled = fragment.zoomEnabled
                }
            )
            true
        } else if ("http".equals(uri.scheme, ignoreCase = true) || "https".equals(
                uri.scheme,
                ignoreCase = true
            )
        ) {
            // When zoomEnabled is true the url opens in a new FlashWebActivity without a result.
            // Otherwise it reloads in this view with an Accept-Language header, for example
            // {Accept-Language: <language for app locale>}.
            if (fragment.zoomEnabled) {
                val intent = Intent(WebViewFragment.getHostActivity(fragment), FlashWebActivity::class.java)
                intent.putExtra("web_param_overrideInNewPage", fragment.zoomEnabled)
                intent.putExtra("web_param_url", url)
                fragment.startActivity(intent)
                true
            } else {
                val hs = emptyMap<String, String>() + Pair("Accept-Language", ApiLanguageProvider.toApiLanguage(LocaleHelper.getAppLocale()))
                view.loadUrl(url, hs)
                true
            }
        } else if ("intent".equals(uri.scheme, ignoreCase = true)) {
            // Resolve the link from the uri itself
            val dynamicLinks = FirebaseDynamicLinks.getInstance()
            val uriTask = dynamicLinks.getDynamicLink(uri)
            val mainThread = TaskExecutors.MAIN_THREAD
            uriTask.addOnCanceledListener(mainThread, NoOpActionCallback())

            // Resolve the link from the intent the uri describes
            val linksInstance = FirebaseDynamicLinks.getInstance()
            // Parses the intent: uri into an Intent, and its data string becomes the link for the
            // second lookup.
            val intent: Intent? = Intent.getIntent(uri.toString())
            val intentLinks = linksInstance
            val dataString: String? = intent?.dataString
            var linkTask = intentLinks.getDynamicLink(dataString?.let { Uri.parse(it) })
            if (intent != null) {
                val creator = DynamicLinkData.CREATOR
                // When the intent carries parcelled link data in this extra, it is unmarshalled,
                // read from position 0 and recycled. An already-completed task with that data then
                // replaces the lookup task.
                val arrayValue: ByteArray? = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
                val dynamicLinkData: DynamicLinkData? = if (arrayValue == null) {
                    null
                } else {
                    checkNotNull(creator)
                    val obtain = Parcel.obtain()
                    obtain.unmarshall(arrayValue, 0, arrayValue.size)
                    obtain.setDataPosition(0)
                    val dld = creator.createFromParcel(obtain)
                    obtain.recycle()
                    dld
                }
                var pendingLink: PendingDynamicLinkData? = null
                if (dynamicLinkData != null) {
                    pendingLink = PendingDynamicLinkData(dynamicLinkData)
                }
                if (pendingLink != null) {
                    linkTask = Tasks.forResult(pendingLink)
                }
            }
            // On success the link loads into this view, and on failure FallbackLoadListener gets
            // the original uri. The completion listener has no executor, so it runs on the main
            // thread.
            linkTask.addOnCompleteListener(DynamicLinkHandler<Unit>(view, DynamicLinkHandler.KIND_DYNAMIC_LINK))
            linkTask.addOnFailureListener(mainThread, FallbackLoadListener(view, uri))
            true
        } else {
            // Any other scheme gets the default behaviour.
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Every page start cancels a pending history clear and shows the progress view.
        fragment.clearHistoryOnFinish = false
        fragment.progressView.visibility = View.VISIBLE
        isDataPage = view?.url?.startsWith("data:") == true
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // All three error callbacks only hide the progress view and leave the page to the
        // WebView's default handling.
        fragment.progressView.visibility = View.GONE
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        fragment.progressView.visibility = View.GONE
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        fragment.progressView.visibility = View.GONE
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Without a live web view the default handling cancels the load and shows no dialog.
        if (fragment.webView == null) {
            super.onReceivedSslError(view, handler, error)
            return
        }
        val hostActivity = WebViewFragment.getHostActivity(fragment)
        val message = fragment.getString(R.string.notification_error_ssl_cert_invalid)
        // Informs the user of the certificate error; the load is cancelled however the dialog is closed
        val sslErrorDialogAction: (AlertDialog.Builder) -> Unit = { dialogBuilder ->
            dialogBuilder.setPositiveButton(android.R.string.ok) { _, _ -> handler?.cancel() }
            dialogBuilder.setNegativeButton(android.R.string.cancel) { _, _ -> handler?.cancel() }
            dialogBuilder.setOnCancelListener { handler?.cancel() }
        }
        val builder = AlertDialog.Builder(hostActivity)
        if (!TextUtils.isEmpty("")) {
            builder.setTitle("")
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message)
        }
        sslErrorDialogAction(builder)
        builder.show()
    }

    override fun onFormResubmission(
        view: WebView?,
        dontResend: Message?,
        resend: Message?
    ) {
        // Resubmission is always accepted: the resend message is sent, so form data is posted
        // again without asking.
        resend?.sendToTarget()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) {
            return
        }
        // Injected on every finished page, but the window flag makes later runs in the same
        // document do nothing. If FLEJSBridge.fle_openBiometricAuth exists, it is wrapped so the
        // native side always gets a string. Null or undefined becomes '', objects become JSON (so
        // {a:1} becomes {"a":1}), and anything else goes through String().
        view.evaluateJavascript("(function() {\n    if (window.__fleOpenBiometricAuthPatched) return;\n    window.__fleOpenBiometricAuthPatched = true;\n    var bridge = window.FLEJSBridge;\n    if (!bridge || typeof bridge.fle_openBiometricAuth !== 'function') return;\n    var nativeCall = bridge.fle_openBiometricAuth.bind(bridge);\n    bridge.fle_openBiometricAuth = function(bizType, passwordInfo) {\n        if (passwordInfo === undefined || passwordInfo === null) {\n            nativeCall(bizType, '');\n            return;\n        }\n        if (typeof passwordInfo === 'object') {\n            nativeCall(bizType, JSON.stringify(passwordInfo));\n        } else {\n            nativeCall(bizType, String(passwordInfo));\n        }\n    };\n})();",null)
        // An empty title is refilled with lastTitle.
        if (fragment.titleView.getText().toString().length == 0) {
            fragment.titleView.setText(fragment.lastTitle)
        }
        fragment.progressView.visibility = View.GONE
        // A data: page that finishes as data: drops all earlier history.
        if (isDataPage && url != null && url.startsWith("data:")) {
            view.clearHistory()
        }
        // Shows the back view when backVisible is set or the view can go back. The isBackVisible
        // check after this can still hide it for this url, so the two must stay in this order.
        fragment.backView.visibility =
            if (!(fragment.backVisible || view.canGoBack())) View.INVISIBLE else View.VISIBLE
        if (url != null && !WebViewFragment.isBackVisible(url)) {
            fragment.backView.visibility = View.INVISIBLE
        }
        // Finishing the url recorded at the last clear, as on a reload, clears history again.
        if (url == lastUrl) {
            view.clearHistory()
        }
        // RunnableTask and WebActionTask set this after a load request. History is cleared and the
        // url is remembered for the check above.
        if (fragment.clearHistoryOnFinish) {
            view.clearHistory()
            lastUrl = url
        }
        if (fragment.pageStartedCallback != null || !TextUtils.isEmpty(fragment.acceptLabelEnabled)) {
            // The follow-up runs 50 ms later, and only when the web view is still non-null at this
            // point.
            fragment.webView?.postDelayed(WebViewActionRunnable(fragment, 9), 50)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
