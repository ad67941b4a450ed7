/*
 * Handles a failed order submission by toasting the server message on the fragment for every error
 * code except 101939, which is silently ignored.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.widget.toast.userToast

class SubmitErrorHandler(private val fragment: BDeliveryFragment) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, message: String) {
        when (errorCode) {
            101939 -> {
                // no toast for this error code
            }
            else -> {
                fragment.userToast(message)
            }
        }
    }
}
