package com.velmebex.express.network.result

/**
 * From toUserResult this holds the retrofit Response, not its body.
 */
data class UserResultSuccess(val data: Any?) : UserResult()
