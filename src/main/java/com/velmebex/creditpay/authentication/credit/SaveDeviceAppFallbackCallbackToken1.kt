/*
 * Captures ResponseData<*> as a runtime Type for the fallback callback's parser.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveDeviceAppFallbackCallbackToken1 : TypeToken<ResponseData<*>>()
