package com.velmebex.express.network.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Picks this Retrofit binding (the gateway host) where several of that type are injectable.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FlashGetWayRetrofit
