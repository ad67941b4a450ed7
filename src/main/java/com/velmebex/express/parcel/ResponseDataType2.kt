/*
 * Captures ResponseData<*> as a runtime Type for Gson to deserialize against.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataType2 : TypeToken<ResponseData<*>>()
