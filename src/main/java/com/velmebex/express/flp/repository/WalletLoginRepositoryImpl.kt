package com.velmebex.express.flp.repository

import com.velmebex.express.flp.api.repository.WalletLoginRepository
import retrofit2.Retrofit

/**
 * Declaring retrofit as val exposes it as a public read-only property.
 */
class WalletLoginRepositoryImpl(val retrofit: Retrofit) : WalletLoginRepository {

}
