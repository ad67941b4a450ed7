package com.velmebex.creditpay.login

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component; it declares no accessors (FcpLogin reads its
 * Retrofits through FcpLogin.ByFcpRetrofitProviderEntryPoint and ByFeaRetrofitProviderEntryPoint).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CreditLoginEntryPoint {
}
