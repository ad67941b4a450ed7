/*
 * Builds a warning dialog that cannot be cancelled and shows the given tips. The dialog is set up
 * through an Anko alert builder. Confirming hands the fragment to ConfirmChangeHandler, and the
 * negative button only closes the dialog.
 */
package com.velmebex.express.operation

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

class ChangeTimeAlert(private val fragment: RevisionTimeFragment
                      , private val tips:String)  : (AlertBuilder<out DialogInterface>) -> Unit{

    override fun invoke(alertBuilder: AlertBuilder<out DialogInterface>) {
        alertBuilder.apply {
            // The user has to pick one of the two buttons.
            isCancelable = false
            title = fragment.getString(R.string.warning)
            message = tips
            positiveButton(fragment.getString(R.string.confirm_change_delivery_time), ConfirmChangeHandler(fragment))
            negativeButton(fragment.getString(R.string.not_change_delivery_time)) {}
        }
    }

}
