package com.velmebex.express.invoice

import com.velmebex.express.network.qualifiers.FlashGetWayRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

class InvoiceTitleDataSource @Inject constructor(
    @FlashGetWayRetrofit private val getWayRetrofit: Retrofit
) {}
