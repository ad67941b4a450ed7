/*
 * Gson token for ResponseData<out Any>, built when ResponseDataTypeToken construction throws.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataFallbackTypeToken : TypeToken<ResponseData<out Any>>() {
}
