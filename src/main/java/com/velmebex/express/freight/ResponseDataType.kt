/*
 * Gson type token that captures the wildcard ResponseData<*> type for deserialization.
 */
package com.velmebex.express.freight

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class ResponseDataType : TypeToken<ResponseData<*>>()
