/*
 * Exposes four singleton bindings, UserCacheService, WalletCacheApi, FcpCacheApi and
 * FlpForeignApi, to code Hilt does not inject, through entry-point lookup.
 */
package com.velmebex.express

import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.user.api.UserCacheService

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UserCacheEntryPoint {
    fun userCacheService(): UserCacheService
    fun walletCacheApi(): WalletCacheApi
    /**
     * Same FcpCacheApi binding that FcpEntryPoints.fcpCacheApiService returns, since the key is
     * identical.
     */
    fun fcpCacheApi(): FcpCacheApi
    fun flpForeignApi(): FlpForeignApi
}
