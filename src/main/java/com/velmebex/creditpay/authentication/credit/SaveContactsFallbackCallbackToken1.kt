/*
 * Captures the wildcard ResponseData<*> Type for the callback's error parser.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveContactsFallbackCallbackToken1 : TypeToken<ResponseData<*>>()
