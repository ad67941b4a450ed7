/*
 * Gson TypeToken for ResponseData<*>, EnterCreditPageCallbackA's fallback parse type.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class EnterCreditPageTypeA2 : TypeToken<ResponseData<*>>()
