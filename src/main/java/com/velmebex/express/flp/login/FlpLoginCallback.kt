package com.velmebex.express.flp.login

import retrofit2.Retrofit
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component: the Retrofit FlpLogin calls the wallet with.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlpLoginCallback {
    fun createFlpRetrofit(): Retrofit
}
