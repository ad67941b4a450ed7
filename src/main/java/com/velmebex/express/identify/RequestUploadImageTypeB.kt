/*
 * Fallback Gson token for ResponseData with any payload, used for upload errors.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class RequestUploadImageTypeB: TypeToken<ResponseData<*>>()
