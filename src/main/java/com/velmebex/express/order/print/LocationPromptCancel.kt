/*
 * Negative-button handler for the location prompt; it takes no action of its own.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface

internal object LocationPromptCancel : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
    }
}
