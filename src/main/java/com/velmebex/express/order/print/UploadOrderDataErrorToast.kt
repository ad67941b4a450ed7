package com.velmebex.express.order.print

import com.velmebex.widget.toast.userToast

class UploadOrderDataErrorToast(val fragment: BPrintOrderFragment) : Function2<Int, String, Unit> {

    /**
     * code is the error code; other codes show the message to the user.
     */
    override fun invoke(code: Int, message: String) {
        when (code) {
            // this error code shows no toast
            101939 -> {
            }
            else -> fragment.userToast(message)
        }
    }
}
