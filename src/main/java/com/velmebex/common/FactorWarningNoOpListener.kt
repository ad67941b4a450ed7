/*
 * Empty click handler, kept as one shared object, for FactorWarningAlert's confirm button.
 */
package com.velmebex.common

import android.content.DialogInterface

internal object FactorWarningNoOpListener : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {}
}
