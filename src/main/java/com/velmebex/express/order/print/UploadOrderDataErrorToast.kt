package com.velmebex.express.order.print

import com.velmebex.widget.toast.userToast

class UploadOrderDataErrorToast(val fragment: BPrintOrderFragment) : Function2<Int, String, Unit> {

    /**
     * p1 is the error code; other codes show the message to the user.
     */
    override fun invoke(p1: Int, message: String) {
        when (p1) {
            // this error code shows no toast
            101939 -> {
            }
            else -> fragment.userToast(message)
        }
    }
}
