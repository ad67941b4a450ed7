/*
 * Wraps an ApiResponse in a Throwable so it can be thrown.
 */
package com.velmebex.core.net.call

import handler.ApiResponse

data class FlashErrorResponse(val errorResponse: ApiResponse) : Throwable() {
    var oriString = ""
}
