package com.velmebex.express.network.result

/**
 * Outcome of toUserResult: success, server error body, or thrown exception.
 */
sealed class UserResult
