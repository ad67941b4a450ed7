/*
 * Adds a single positive button that cancels the SslErrorHandler, so the failing request does not
 * proceed; a null handler is skipped.
 */
package com.velmebex.express.web

import android.webkit.SslErrorHandler
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R

internal class SslErrorDialogSetup(
    private val handler: SslErrorHandler?,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(alert: AlertDialog.Builder) {
        alert.setPositiveButton(R.string.web_ssl_confirm) { _, _ ->
            handler?.cancel()
        }
    }
}
