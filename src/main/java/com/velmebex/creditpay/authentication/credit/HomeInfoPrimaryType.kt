/*
 * Gson type token for ResponseData<*>?, first choice for HomeInfo error bodies.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class HomeInfoPrimaryType : TypeToken<ResponseData<*>?>()
