/*
 * No-op action for the clipboard prompt's cancel button.
 */
package com.velmebex.express.parcel.query.ui

import android.content.DialogInterface

internal object ClipCancelCallback : Function1<DialogInterface, Unit> {
    override fun invoke(dialogInterface: DialogInterface) {
    }
}
