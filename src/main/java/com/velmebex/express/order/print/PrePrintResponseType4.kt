package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken capturing the nullable type ResponseData<Any?>? for deserialization.
 */
class PrePrintResponseType4 : TypeToken<ResponseData<Any?>?>()
