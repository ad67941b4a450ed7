package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the error response body.
 */
@Suppress("RedundantVariance")
internal class IdCardOcrResponseType : TypeToken<ResponseData<out Any>>()
