/*
 * Adds two buttons to a location prompt. The negative one posts on_fle_location_result('fail')
 * into the page; the positive one posts a RunnableTask built with the fragment and its host
 * activity, looked up at tap time.
 */
package com.velmebex.express.web

import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R

internal class LocationDeniedDialogSetup(
    private val fragment: WebViewFragment,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(alert: AlertDialog.Builder) {
        alert.setNegativeButton(fragment.getString(R.string.web_closse)) { _, _ ->
            fragment.webView?.post {
                fragment.webView?.loadUrl("javascript:on_fle_location_result('fail')")
            }
        }
        alert.setPositiveButton(fragment.getString(R.string.web_oeen)) { _, _ ->
            val activity = WebViewFragment.getHostActivity(fragment)
            fragment.webView?.post(RunnableTask(fragment, activity))
        }
    }
}
