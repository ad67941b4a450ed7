package com.velmebex.express.network.result

import com.velmebex.core.net.ResponseData

/**
 * Null when the server error body was not a ResponseData.
 */
data class UserResultFail(val data: ResponseData<*>?) : UserResult()
