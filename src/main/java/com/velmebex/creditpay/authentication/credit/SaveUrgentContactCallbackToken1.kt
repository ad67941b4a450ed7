/*
 * Subclassing TypeToken captures ResponseData<*> for Gson at runtime.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveUrgentContactCallbackToken1 : TypeToken<ResponseData<*>>()
