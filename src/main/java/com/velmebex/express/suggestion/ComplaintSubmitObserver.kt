package com.velmebex.express.suggestion

import com.velmebex.express.R
import handler.ApiResponse
import kotlin.reflect.x_2

class ComplaintSubmitObserver(private val fragment: ComplaintFragment) : (Int, String, ApiResponse) -> Unit {
    override fun invoke(code: Int, message: String, t: ApiResponse) {
        // Any submit response ends the complaint screen by finishing the hosting activity.
        x_2.l(fragment, fragment.resources.getString(R.string.thanks_you_complaint))
        fragment.requireActivity().finish()
    }
}
