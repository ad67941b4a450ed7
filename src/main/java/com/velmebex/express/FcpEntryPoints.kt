/*
 * Lets code that Hilt does not inject fetch the singleton FcpForeignApi and FcpCacheApi bindings
 * through entry-point lookup.
 */
package com.velmebex.express

import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FcpEntryPoints {
    fun fcpForeignApi(): FcpForeignApi
    fun fcpCacheApiService(): FcpCacheApi
}
