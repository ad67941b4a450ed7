/*
 * Handles WebView browser-chrome callbacks for a WebViewFragment. It answers geolocation prompts
 * and JavaScript alert and confirm calls with native AlertDialogs, drives the fragment's progress
 * bar and copies page titles into its title view. Each callback first checks whether the host
 * activity is finishing, and if it is, resolves any pending request without showing UI. File
 * chooser handling comes from the FileUploadWebChromeClient superclass.
 */
package com.velmebex.express.web

import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R

class FlashWebChromeClient(override val fragment: WebViewFragment) : FileUploadWebChromeClient(fragment) {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        // With the activity finishing, no dialog can be shown, so the origin is denied.
        // retain=false means the answer is not remembered, and the page can ask again.
        if (fragment.getHostActivity().isFinishing) {
            callback.invoke(origin, false, false)
            return
        }
        AlertDialog.Builder(fragment.getHostActivity())
            .setMessage(origin)
            .setPositiveButton(R.string.web_open_location_log) { dialog, i ->
                callback.invoke(origin, true, false)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.web_not_use_location) { dialog, i ->
                callback.invoke(origin, false, false)
                dialog.dismiss()
            }
            .setOnCancelListener { callback.invoke(origin, false, false) }
            .show()
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * Tell the client to display a javascript alert dialog.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // The result is cancelled before the dialog is built, so the page's alert() call is
        // released at once rather than waiting for the OK button.
        result?.cancel()
        if (fragment.getHostActivity().isFinishing) {
            return true
        }
        // A null message becomes an empty string, and an empty message leaves the dialog with only
        // its OK button.
        val text = message.orEmpty()
        val buttons: AlertDialog.Builder.() -> Unit = {
            setPositiveButton("确定") { dialog, i ->
                result?.confirm()
                dialog.dismiss()
            }
        }
        val builder = AlertDialog.Builder(fragment.getHostActivity())
        val title = ""
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        if (!TextUtils.isEmpty(text)) {
            builder.setMessage(text)
        }
        builder.buttons()
        builder.show()
        // Returning true tells WebView the dialog is handled here, so it shows no default dialog
        // of its own.
        return true
    }

    /**
     * Tell the client to display a confirm dialog to the user.
     */
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Cancelling makes the page's confirm() return false while the activity is closing.
        if (fragment.getHostActivity().isFinishing) {
            result?.cancel()
            return true
        }
        val text = message.orEmpty()
        val buttons: AlertDialog.Builder.() -> Unit = {
            setPositiveButton("确定") { dialog, i ->
                result?.confirm()
                dialog.dismiss()
            }
            setNegativeButton("取消") { dialog, i ->
                result?.cancel()
                dialog.dismiss()
            }
            setOnCancelListener { result?.cancel() }
        }
        val builder = AlertDialog.Builder(fragment.getHostActivity())
        val title = ""
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        if (!TextUtils.isEmpty(text)) {
            builder.setMessage(text)
        }
        builder.buttons()
        builder.show()
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (fragment.getHostActivity().isFinishing) {
            return
        }
        fragment.progressView.progress = newProgress
        // At 100 the bar is hidden and reset to 0, so the next load starts from an empty bar. This
        // method does not make the bar visible again.
        if (newProgress == 100) {
            fragment.progressView.visibility = View.GONE
            fragment.progressView.progress = 0
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing) {
            return
        }
        // A fixed titleText on the fragment wins. Only when it is empty does the page title, with
        // null turned into "", become lastTitle and the visible title.
        if (TextUtils.isEmpty(fragment.titleText)) {
            fragment.lastTitle = title.orEmpty()
            fragment.titleView.text = fragment.lastTitle
        }
    }

}
