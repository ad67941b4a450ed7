package com.velmebex.core.net

import okhttp3.Request

/**
 * Implementations are matched by codeType and handleCode; message and data may be null, the
 * request is the one that got the code. The result tells the caller to retry, to treat the
 * failure as intercepted, or neither.
 */
interface SpecifiedNetHandler {
    val codeType: CodeType
    val handleCode: Int
    suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType
}
