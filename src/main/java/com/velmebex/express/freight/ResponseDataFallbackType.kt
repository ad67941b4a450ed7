/*
 * Gson type token for ResponseData<*>, which ResponseCallback uses when the primary token fails.
 */
package com.velmebex.express.freight

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class ResponseDataFallbackType : TypeToken<ResponseData<*>>()
