/*
 * Captures the generic type ResponseData<*> as a Type for Gson.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<ResponseData<*>>()
