package com.velmebex.express.verifycode.api

import com.velmebex.core.netx.SingleResult

/**
 * Both calls suspend, so callers must run them in a coroutine; results come back wrapped in
 * SingleResult.
 */
interface IVerifyCodeRepository{

    suspend fun getSmsCode(
        imageCode: String,
        imageCodeType: String,
        mobile: String
    ): SingleResult<SmsCodeData>

    suspend fun getImageCode(mobile: String) : SingleResult<ImageCodeData>
}
