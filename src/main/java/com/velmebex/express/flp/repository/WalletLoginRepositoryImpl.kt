package com.velmebex.express.flp.repository

import com.velmebex.express.flp.api.repository.WalletLoginRepository
import retrofit2.n0_2

/**
 * Declaring retrofit as val exposes it as a public read-only property.
 */
class WalletLoginRepositoryImpl(val retrofit: n0_2) : WalletLoginRepository {

}
