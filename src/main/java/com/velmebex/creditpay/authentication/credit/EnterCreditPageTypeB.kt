/*
 * Gson TypeToken that captures the star-projected ResponseData<*> type reflectively.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class EnterCreditPageTypeB : TypeToken<ResponseData<*>>()
