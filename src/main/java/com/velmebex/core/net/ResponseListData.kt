/*
 * A reply whose payload is a nullable list of typed items.
 */
package com.velmebex.core.net

import handler.ApiResponse

data class ResponseListData<out T>(
    val data: List<T>?
) : ApiResponse()
