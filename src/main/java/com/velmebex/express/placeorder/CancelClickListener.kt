/*
 * Dialog button handler with an empty body, so tapping it triggers no extra action.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

internal object CancelClickListener : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
    }
}
