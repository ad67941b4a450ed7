/*
 * Fills the overweight dialog with a given message and chooses its buttons by code.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import org.jetbrains.anko.AndroidAlertBuilder

internal class OverWeightAlert(private val msg: String,
                               private val code: Int,
                               private val fragment: BaseFillFragment) : (AndroidAlertBuilder) -> Unit {

    override fun invoke(alert: AndroidAlertBuilder) {
        alert.message = msg
        // Code 2 gives a yes/no choice, where yes saves the parcel data and no runs nothing. Any
        // other code gets a single confirm button whose handler is empty.
        if (code == 2) {
            val yesString = fragment.getString(R.string.yes)
            alert.positiveButton(yesString, OverWeightYesListener(fragment))
            val noString = fragment.getString(R.string.no)
            alert.negativeButton(noString, OverWeightNoListener)
        } else {
            val confirmString = fragment.getString(R.string.confirm)
            alert.positiveButton(confirmString, OverWeightConfirmListener)
        }
    }
}
