/*
 * Configures the alert for the second request's special failure code: the message becomes the
 * dialog text and a single confirm button is added.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class ObserveSecondAlert(
    private val msg: String,
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(1), (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(
        builder: AlertBuilder<DialogInterface>
    ) {
        (builder as AndroidAlertBuilder).message = msg
        // The handler is the shared ObserveDialogDismiss object, whose body is empty.
        builder.positiveButton(fragment.getString(R.string.confirm), ObserveDialogDismiss)
    }
}
