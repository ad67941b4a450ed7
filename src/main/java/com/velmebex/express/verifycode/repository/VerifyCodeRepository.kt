/*
 * Implements IVerifyCodeRepository by forwarding each suspend call straight to the injected
 * VerifyCodeDataSource and returning its SingleResult unchanged. It holds no state of its own.
 */
package com.velmebex.express.verifycode.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.verifycode.api.IVerifyCodeRepository
import com.velmebex.express.verifycode.api.ImageCodeData
import com.velmebex.express.verifycode.api.SmsCodeData
import com.velmebex.express.verifycode.datasource.VerifyCodeDataSource

import javax.inject.Inject

/**
 * 图片验证码和短信验证码仓库
 */
class VerifyCodeRepository @Inject constructor(private val dataSource: VerifyCodeDataSource) :
    IVerifyCodeRepository {

    override suspend fun getSmsCode(
        imageCode: String,
        imageCodeType: String,
        mobile: String
    ): SingleResult<SmsCodeData> {
        // Arguments pass through in the same order. The mobile number and image code are not
        // checked here.
        return dataSource.getSmsCode(imageCode, imageCodeType, mobile)
    }

    override suspend fun getImageCode(mobile: String): SingleResult<ImageCodeData> {
        return dataSource.getImageCode(mobile)
    }
}
