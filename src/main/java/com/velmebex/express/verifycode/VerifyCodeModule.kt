/*
 * Dagger module that supplies VerifyCodeRepository wherever IVerifyCodeRepository is injected, so
 * callers depend only on the interface.
 */
package com.velmebex.express.verifycode

import com.velmebex.express.verifycode.api.IVerifyCodeRepository
import com.velmebex.express.verifycode.repository.VerifyCodeRepository

import dagger.Binds
import dagger.Module

@Module
abstract class VerifyCodeModule {

    /**
     * 绑定图片验证码和短信验证码
     */
    @Binds
    abstract fun bindVerifyCodeRepository(verifyCodeRepository: VerifyCodeRepository): IVerifyCodeRepository
}
