package com.velmebex.express.main

import com.velmebex.widget.toast.userToast

/**
 * Shows every server error message as a toast except one code.
 */
class ErrorToastHandler(
    private val fragment: CDeliveryFragment
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        // error code 101939 is not shown as a toast
        if (code != 101939) {
            fragment.userToast(msg)
        }
    }
}
