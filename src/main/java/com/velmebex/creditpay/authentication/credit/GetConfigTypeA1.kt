/*
 * Gson TypeToken for ResponseData<*>, first parse type in GetConfigCallbackA.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class GetConfigTypeA1 : TypeToken<ResponseData<*>>()
