/*
 * Gson type token for ResponseData<*>?, first choice in HomeInfoRetryCallback.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class HomeInfoRetryPrimaryType : TypeToken<ResponseData<*>?>()
