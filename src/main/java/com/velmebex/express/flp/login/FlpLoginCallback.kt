package com.velmebex.express.flp.login

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Hilt entry point installed in AppComponent; FlpLogin reaches the FLP Retrofit through it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlpLoginCallback {
    fun createFlpRetrofit(): Retrofit
}
