package com.velmebex.creditpay.login

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Hilt entry point on the singleton component: the Retrofit FcpLogin logs in and out with.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CreditLoginEntryPoint {
    fun createCreditRetrofit(): Retrofit
}
