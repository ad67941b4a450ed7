package com.velmebex.core.net.call

import appholder.NativeLoader
import com.velmebex.express.R
import handler.ApiResponse

/**
 * The default message reads app resources, so NativeLoader.application must already be set.
 */
data class NetworkErrorResponse(
    override var code: Int = -404,
    override var message: String =
        NativeLoader.application.resources.getString(R.string.network_is_unreachable)
) : ApiResponse()
