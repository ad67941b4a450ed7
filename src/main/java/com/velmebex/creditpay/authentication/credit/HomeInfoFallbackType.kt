/*
 * Gson type token for ResponseData<*>?, tried after HomeInfoPrimaryType throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class HomeInfoFallbackType : TypeToken<ResponseData<*>?>()
