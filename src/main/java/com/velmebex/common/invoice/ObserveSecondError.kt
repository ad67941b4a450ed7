package com.velmebex.common.invoice

import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

/**
 * Routes codes the same way as ObserveFirstError. The dialog content is built by
 * ObserveSecondAlert.
 */
internal class ObserveSecondError(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(2), (Int, String) -> Unit {
    override fun invoke(
        code: Int,
        msg: String
    ) {
        // This error code is shown in a dialog, all others as a toast
        if (code == 846004) {
            fragment.requireActivity().alert(ObserveSecondAlert(msg, fragment)).show()
        }
        else {
            fragment.toast(msg)
        }
    }
}
