/*
 * Fallback Gson token for ResponseData with any payload, used for error bodies.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class RequestApproveTypeD: TypeToken<ResponseData<*>>()
