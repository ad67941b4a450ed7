/*
 * Dagger module that binds the cache and foreign API interfaces to their implementation classes,
 * so injecting either interface yields the matching implementation.
 */
package com.velmebex.creditpay

import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.impl.FcpCacheApiImpl
import com.velmebex.creditpay.impl.FcpForeignApiImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class FcpModule {

    @Binds
    abstract fun bindFcpCacheApi(fcpCacheApiImpl: FcpCacheApiImpl): FcpCacheApi

    @Binds
    abstract fun bindFcpForeignApi(fcpForeignApiImpl: FcpForeignApiImpl): FcpForeignApi
}
