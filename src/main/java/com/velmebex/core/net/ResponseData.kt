/*
 * An open, generic reply that carries a typed payload and an optional request id.
 */
package com.velmebex.core.net

import handler.ApiResponse

open class ResponseData<out T>(open val data: T, val requestId: String?="" ) :
  ApiResponse()
