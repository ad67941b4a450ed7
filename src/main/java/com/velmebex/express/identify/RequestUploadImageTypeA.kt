/*
 * Gson token for ResponseData with any payload, tried first for upload errors.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class RequestUploadImageTypeA: TypeToken<ResponseData<*>>()
