/*
 * Gson type token for ResponseData<*>?, used if IdCardBackOcrPrimaryType throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class IdCardBackOcrFallbackType : TypeToken<ResponseData<*>?>()
