/*
 * Binds three interfaces to their implementations for Dagger: the wallet login cache, the wallet
 * login repository and FlpForeignApi. Each is an abstract @Binds method, so no code lives here and
 * Dagger substitutes the concrete class wherever the interface is requested.
 */
package com.velmebex.express.flp

import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class FlpModule {

    @Binds
    abstract fun bindWalletCacheApi(walletCacheApi: WalletCacheApiImpl): WalletCacheApi


    @Binds
    abstract fun bindWalletLoginRepository(walletLoginRepositoryImpl: WalletLoginRepositoryImpl): WalletLoginRepository


    @Binds
    abstract fun bindFlpForeignApi(flpForeignApiImpl: FlpForeignApiImpl): FlpForeignApi

}
