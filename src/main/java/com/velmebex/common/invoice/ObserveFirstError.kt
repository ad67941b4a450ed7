/*
 * Reports a failed first request to the user. The code and message come in, and the message
 * appears either in an alert dialog with one confirm button or as a toast on the fragment,
 * depending on the code.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class ObserveFirstError(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(2), (Int, String) -> Unit {
    override fun invoke(
        code: Int,
        msg: String
    ) {
        // This error code is shown in a dialog, all others as a toast
        if (code == 846004) {
            fragment.requireActivity().alert(object : Lambda<Unit>(1), (AlertBuilder<DialogInterface>) -> Unit {
                override fun invoke(
                    builder: AlertBuilder<DialogInterface>
                ) {
                    (builder as AndroidAlertBuilder).message = msg
                    // The confirm button's handler is empty, so pressing it just dismisses the
                    // dialog.
                    builder.positiveButton(fragment.getString(R.string.confirm)) { }
                }
            }).show()
        }
        else {
            fragment.toast(msg)
        }
    }
}
