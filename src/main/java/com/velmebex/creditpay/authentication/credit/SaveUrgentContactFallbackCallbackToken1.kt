/*
 * Captures the wildcard ResponseData<*> Type for this callback's error decoding.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveUrgentContactFallbackCallbackToken1 : TypeToken<ResponseData<*>>()
