/*
 * Confirm handler with an empty body, so the click runs no app logic.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal object OverWeightConfirmListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }
}
