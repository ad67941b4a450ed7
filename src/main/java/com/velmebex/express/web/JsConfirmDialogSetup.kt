/*
 * Adds only a positive button, which confirms the JsResult when tapped; with a null result the
 * button just closes the dialog.
 */
package com.velmebex.express.web

import android.webkit.JsResult
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R

internal class JsConfirmDialogSetup(
    private val result: JsResult?,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(alert: AlertDialog.Builder) {
        alert.setPositiveButton(R.string.web_ssl_confirm) { _, _ ->
            result?.confirm()
        }
    }
}
