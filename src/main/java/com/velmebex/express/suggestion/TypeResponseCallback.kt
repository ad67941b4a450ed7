/*
 * Passes response.type to fragment.setTag, ignoring errno and errmsg, so an error response takes
 * the same path.
 */
package com.velmebex.express.suggestion

/**
 * Suggestion反馈类型列表请求
 **/
typealias TypeResponseCallback = (errno: Int, errmsg: String, response: TypeResponse) -> Unit

fun TypeResponseCallback(fragment: SuggestionFragment): TypeResponseCallback = { _, _, response ->
    fragment.setTag(response.type)
}
