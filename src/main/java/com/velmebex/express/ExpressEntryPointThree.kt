package com.velmebex.express

import com.velmebex.express.flp.api.WalletCacheApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component: the wallet login cache that LoginOutHandler clears.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointThree {
    fun provideFlpCacheApi(): WalletCacheApi
}
