/*
 * Gson type token preserving ResponseData<*>? as a runtime generic Type.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class IdCardBackOcrResponseType : TypeToken<ResponseData<*>?>()
