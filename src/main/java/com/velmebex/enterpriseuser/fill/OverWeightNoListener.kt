/*
 * No handler with an empty body, so choosing no runs no app logic.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal object OverWeightNoListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
    }

}
