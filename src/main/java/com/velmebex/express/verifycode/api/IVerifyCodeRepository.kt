package com.velmebex.express.verifycode.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.network.result.UserResult

/**
 * Both calls suspend, so callers must run them in a coroutine; results come back wrapped in
 * UserResult.
 */
interface IVerifyCodeRepository{

    suspend fun getSmsCode(
        imageCode: String,
        imageCodeType: String,
        mobile: String
    ): UserResult<ResponseData<SmsCodeData>>

    suspend fun getImageCode(mobile: String) : UserResult<ResponseData<ImageCodeData>>
}
