/*
 * Dialog cancel action that ignores the dialog and does nothing.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface

object UploadWithCodCheckCancel : Function1<DialogInterface, Unit> {

    override fun invoke(it: DialogInterface) {
    }
}
