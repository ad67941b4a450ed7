/*
 * Error callback that shows the message to the user as a toast.
 */
package com.velmebex.express.order.print

import com.velmebex.widget.toast.userToast

class ToastErrorAction(private val fragment: CPrintOrderFragment) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, message: String?) {
        // Code 101939 is skipped; other codes toast even when the message is null.
        if (code != 101939){
            fragment.userToast(message ?: "")
        }
    }
}
