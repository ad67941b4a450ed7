/*
 * Gson TypeToken for ResponseData<out Any>, CanOpenCodCallbackFour's first choice for parsing
 * error bodies.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CanOpenCodCallbackFourType : TypeToken<ResponseData<out Any>>() {
}
