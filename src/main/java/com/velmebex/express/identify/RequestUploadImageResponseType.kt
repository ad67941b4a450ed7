/*
 * Gson type token for ResponseData with an unspecified payload type.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class RequestUploadImageResponseType : TypeToken<ResponseData<*>>()
