/*
 * Gson TypeToken for ResponseData<*>, parsing EnterCreditPageCallbackA's error bodies first.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class EnterCreditPageTypeA1 : TypeToken<ResponseData<*>>()
