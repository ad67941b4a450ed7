/*
 * Gson type token that captures the generic type ResponseData<*>? at runtime.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class IdCardBackOcrRetryFallbackType : TypeToken<ResponseData<*>?>()
