package com.velmebex.express.order.print

import android.content.DialogInterface

object UploadWithCodCheckCancel : Function1<DialogInterface, Unit> {
    /**
     * Empty: unlike ConfirmCodUploadAction, choosing this never starts uploadOrderData.
     */
    override fun invoke(it: DialogInterface) {

    }
}
