package com.velmebex.express.suggestion

import com.velmebex.express.R
import handler.ApiResponse
import org.jetbrains.anko.support.v4.toast

/**
 * Suggestion反馈请求
 **/
typealias ApiResponseCallback = (errno: Int, errmsg: String, apiResponse: ApiResponse) -> Unit

/**
 * Ignores errno and errmsg; shows the thanks string, then finishes the fragment's activity.
 */
fun ApiResponseCallback(fragment: SuggestionFragment): ApiResponseCallback = { _, _, _ ->
    fragment.toast(fragment.getString(R.string.thanks_you_suggestion))
    fragment.requireActivity().finish()
}
