/*
 * Fallback Gson token for ResponseData<out Any>, used by ResponseDataCallbackU.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataUFallbackTypeToken : TypeToken<ResponseData<out Any>>() {
}
