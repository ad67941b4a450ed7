/*
 * Identical ResponseData<*> capture, tried only after the first token's lookup throws.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveDeviceAppFallbackCallbackToken2 : TypeToken<ResponseData<*>>()
