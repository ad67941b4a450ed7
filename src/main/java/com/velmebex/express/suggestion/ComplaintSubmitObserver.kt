/*
 * Reacts to a successful complaint submission by showing a thank-you toast and finishing the host
 * activity; code, message and response are ignored.
 */
package com.velmebex.express.suggestion

import com.velmebex.express.R
import handler.ApiResponse
import org.jetbrains.anko.support.v4.toast

class ComplaintSubmitObserver(private val fragment: ComplaintFragment) : (Int, String, ApiResponse) -> Unit {
    override fun invoke(code: Int, message: String, t: ApiResponse) {
        fragment.toast(fragment.resources.getString(R.string.thanks_you_complaint))
        fragment.requireActivity().finish()
    }
}
