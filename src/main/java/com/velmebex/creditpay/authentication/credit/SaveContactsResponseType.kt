/*
 * TypeToken subclass yielding the wildcard ResponseData<*> Type for Gson.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveContactsResponseType : TypeToken<ResponseData<*>>()
