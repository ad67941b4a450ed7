package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Captures ResponseData<Any?>? as a Gson TypeToken for response deserialization.
 */
class PrePrintResponseType3 : TypeToken<ResponseData<Any?>?>()
