/*
 * Fills in an Anko AlertBuilder for the skip confirmation dialog, using the fragment's strings and
 * its messageService.
 */
package com.velmebex.identity.certification

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import com.velmebex.express.R

internal class InitListenerAlert(private val fragment: IdCardFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(p: AlertBuilder<out DialogInterface>) {
        p.title = fragment.getString(R.string.hint)
        // The message text depends on openCodFlag.
        p.message = fragment.getString(
            if (fragment.openCodFlag) R.string.skip_message_one else R.string.skip_message_two
        )
        // The dialog cannot be cancelled, so the user must tap one of its buttons.
        p.isCancelable = false
        // The positive button is labelled cancel and runs nothing, while the negative button,
        // labelled confirm, calls skip.
        p.positiveButton(fragment.getString(R.string.cancel)) { }
        p.negativeButton(fragment.getString(R.string.confirm)) {
            fragment.messageService.skip(fragment._mActivity)
        }
    }
}
