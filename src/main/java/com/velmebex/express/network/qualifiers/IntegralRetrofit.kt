package com.velmebex.express.network.qualifiers

import javax.inject.Qualifier

/**
 * Picks the Retrofit binding that NetworkModule.provideIntegralRetrofit makes (the points host)
 * where several of that type are injectable.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IntegralRetrofit
