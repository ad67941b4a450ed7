/*
 * Gson type token that keeps ResponseData<*>? available as a runtime Type.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class HomeInfoResponseType : TypeToken<ResponseData<*>?>()
