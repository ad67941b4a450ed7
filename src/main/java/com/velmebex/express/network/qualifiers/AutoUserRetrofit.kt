package com.velmebex.express.network.qualifiers

import javax.inject.Qualifier

/**
 * Picks the Retrofit binding that NetworkModule.provideAutoUserRetrofit makes (it adds the user's
 * session) where several of that type are injectable.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AutoUserRetrofit
