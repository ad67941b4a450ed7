/*
 * Subclassing TypeToken captures ResponseData<*> as a reflective Type for Gson.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveDeviceAppCallbackToken1 : TypeToken<ResponseData<*>>()
