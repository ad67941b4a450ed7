package com.velmebex.core.net

/**
 * The response envelope (code, message) under the name the older call extensions use.
 */
typealias BaseResponse = handler.ApiResponse
