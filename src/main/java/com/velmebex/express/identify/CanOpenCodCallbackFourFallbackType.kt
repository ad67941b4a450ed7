/*
 * Gson TypeToken for ResponseData<out Any>, used by CanOpenCodCallbackFour when
 * CanOpenCodCallbackFourType throws.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CanOpenCodCallbackFourFallbackType : TypeToken<ResponseData<out Any>>() {
}
