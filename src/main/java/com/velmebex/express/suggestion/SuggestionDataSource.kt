package com.velmebex.express.suggestion

import com.velmebex.express.network.qualifiers.APPRetrofit
import com.velmebex.express.network.qualifiers.PHPRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Qualifiers pick which of two Retrofit bindings fills each parameter.
 */
class SuggestionDataSource @Inject constructor(@PHPRetrofit private val retrofit: Retrofit, @APPRetrofit private val appRetrofit: Retrofit) {
}
