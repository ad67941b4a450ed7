/*
 * Gson type token for ResponseData<*>?, tried first for IdCardBackOcr errors.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class IdCardBackOcrPrimaryType : TypeToken<ResponseData<*>?>()
