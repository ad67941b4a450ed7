package com.velmebex.common.call

import android.content.DialogInterface

/**
 * Holds no state, so one object serves every alert's cancel button.
 */
internal object CancelOrderListener : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        // Cancelling only closes the dialog.
    }
}
