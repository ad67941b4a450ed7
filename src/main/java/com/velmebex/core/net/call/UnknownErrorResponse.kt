/*
 * An ApiResponse with code -1000 by default; callers must supply the message.
 */
package com.velmebex.core.net.call

import handler.ApiResponse

data class UnknownErrorResponse(
    override var code: Int = -1000,
    override var message: String
) : ApiResponse()
