/*
 * Gson TypeToken for ResponseData<*>, the fallback parse type in GetFaceIdTokenCallbackA.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class GetFaceIdTokenTypeA2 : TypeToken<ResponseData<*>>()
