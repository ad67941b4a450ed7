package com.velmebex.core.netx.call

/**
 * A non-2xx response whose body parsed as ResponseData: the server's code, message and data.
 * oriString keeps the raw error body so a NET handler can parse its data again.
 */
class FlashErrorResponseX(val code: Int, override val message: String, val data: Any?) : Throwable(message) {
    var oriString: String? = null

    constructor(code: Int, message: String, data: Any?, oriString: String?) : this(code, message, data) {
        this.oriString = oriString
    }
}
