/*
 * Gson type token holding ResponseData<*>? so Gson sees the generic type.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class IdCardBackOcrRetryPrimaryType : TypeToken<ResponseData<*>?>()
