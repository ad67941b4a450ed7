/*
 * Gives the parse-failure alert two buttons: re_upload runs ReuploadClickListener, which calls
 * showPhotoPop again for the last requested photo side, and cancel only logs through
 * ParseFailCancelClickListener.
 */
package com.velmebex.creditpay.authentication

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class ParseFailAlertBuilder(private val fragment: FirstStepFragment) :
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(p1: AlertBuilder<DialogInterface>) {
        // This cast throws ClassCastException for any builder that is not an AndroidAlertBuilder.
        val builder = p1 as AndroidAlertBuilder
        builder.positiveButton(R.string.re_upload, ReuploadClickListener(fragment))
        builder.negativeButton(R.string.cancel, ParseFailCancelClickListener)
    }
}
