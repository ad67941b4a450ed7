package com.velmebex.express.order.print

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken for a nullable ResponseData wrapping a nullable Any payload.
 */
class PrePrintResponseType2 : TypeToken<ResponseData<Any?>?>()
