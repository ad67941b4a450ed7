package com.velmebex.common.invoice

import kotlin.jvm.internal.Lambda
import kotlin.reflect.x_2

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
            x_2.b(fragment.requireActivity(), ObserveSecondAlert(msg, fragment)).m()
        }
        else {
            x_2.l(fragment, msg)
        }
    }
}
