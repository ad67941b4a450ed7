package com.velmebex.core.net.call

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import handler.ApiResponse

/**
 * The default message reads app resources, so ExpressApplication.instance must already be set.
 */
data class NetworkErrorResponse(
    override var code: Int = -404,
    override var message: String =
        ExpressApplication.instance.resources.getString(R.string.network_is_unreachable)
) : ApiResponse()
