package com.velmebex.express

import com.velmebex.creditpay.api.FcpCacheApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component: the credit-pay login cache that LoginOutHandler
 * clears.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointTwo {
    fun provideFcpCacheApi(): FcpCacheApi
}
