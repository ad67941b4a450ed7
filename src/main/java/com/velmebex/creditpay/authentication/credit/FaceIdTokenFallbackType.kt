/*
 * Gson type token for ResponseData<*>?, used when the primary token throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class FaceIdTokenFallbackType : TypeToken<ResponseData<*>?>()
