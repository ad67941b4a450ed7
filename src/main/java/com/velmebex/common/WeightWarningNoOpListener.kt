/*
 * Empty click handler, kept as one shared object, for WeightWarningAlert's confirm button.
 */
package com.velmebex.common

import android.content.DialogInterface

internal object WeightWarningNoOpListener : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {}
}
