package com.velmebex.common.coupon

import com.velmebex.express.network.qualifiers.AutoUserRetrofit
import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import com.velmebex.express.network.qualifiers.IntegralRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

// Keeps the three Retrofit instances (integral, auto-user and gateway) used for coupon requests.
class CouponDataSource @Inject constructor(
    @IntegralRetrofit private val retrofit: Retrofit,
    @AutoUserRetrofit private val autoRetrofit: Retrofit,
    @FlashGetWayRetrofit private val omsRetrofit: Retrofit,
)
