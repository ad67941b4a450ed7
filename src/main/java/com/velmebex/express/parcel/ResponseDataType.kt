/*
 * Gson type token capturing ResponseData with a star-projected payload type.
 */
package com.velmebex.express.parcel

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataType : TypeToken<ResponseData<*>>()
