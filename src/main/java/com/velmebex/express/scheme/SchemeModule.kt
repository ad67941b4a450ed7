/*
 * Dagger module binding SchemeServiceImpl as SchemeService and FcpSchemeImpl as FcpScheme, so
 * injecting either interface yields these implementations.
 */
package com.velmebex.express.scheme

import com.velmebex.creditpay.api.FcpScheme
import com.velmebex.express.scheme.api.SchemeService
import dagger.Binds
import dagger.Module

@Module
abstract class SchemeModule {

    @Binds
    abstract fun bindSchemeService(schemeServiceImpl: SchemeServiceImpl): SchemeService

    @Binds
    abstract fun bindFcpSchemeService(schemeServiceImpl: FcpSchemeImpl): FcpScheme

}
