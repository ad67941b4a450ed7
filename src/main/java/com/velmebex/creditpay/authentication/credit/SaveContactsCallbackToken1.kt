/*
 * Subclassing TypeToken captures ResponseData<*> as a runtime Type for Gson.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveContactsCallbackToken1 : TypeToken<ResponseData<*>>()
