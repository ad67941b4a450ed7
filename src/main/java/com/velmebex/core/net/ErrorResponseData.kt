/*
 * An error reply whose payload is an untyped list of values.
 */
package com.velmebex.core.net

import handler.ApiResponse

data class ErrorResponseData(
    val data: List<Any>
) : ApiResponse()
