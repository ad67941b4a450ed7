package com.velmebex.express.order.print

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

/**
 * The COD confirmation CPrintOrderFragment.uploadWithCODCheck shows: confirm uploads the order
 * (ConfirmCodUploadAction), cancel only closes the dialog.
 */
class UploadWithCODCheckCallback(private val fragment: CPrintOrderFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {

    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(fragment.getString(R.string.confirm), ConfirmCodUploadAction(fragment))
        alert.negativeButton(fragment.getString(R.string.cancel)) { it.dismiss() }
    }
}
