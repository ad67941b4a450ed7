/*
 * Identical ResponseData<*> capture, tried when the first token's lookup fails.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveUrgentContactFallbackCallbackToken2 : TypeToken<ResponseData<*>>()
